// Stand-in for the Firebase Realtime Database library: only the members this app calls.
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;

    DatabaseReference(FirebaseDatabase database) {
        this.database = database;
    }

    public FirebaseDatabase getDatabase() {
        return database;
    }
}
