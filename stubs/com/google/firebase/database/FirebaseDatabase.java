// Stand-in for the Firebase Realtime Database library: only the members this app calls.
// No data is read or written; a database only tracks whether it is online.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> instances = new HashMap<>();

    private final DatabaseReference root;
    private boolean online = true;

    private FirebaseDatabase() {
        this.root = new DatabaseReference(this);
    }

    /**
     * One instance per URL, kept for the life of the process.
     */
    public static synchronized FirebaseDatabase getInstance(String url) {
        FirebaseDatabase database = instances.get(url);
        if (database == null) {
            database = new FirebaseDatabase();
            instances.put(url, database);
        }
        return database;
    }

    public DatabaseReference getReference() {
        return root;
    }

    public void goOnline() {
        online = true;
    }

    public void goOffline() {
        online = false;
    }
}
