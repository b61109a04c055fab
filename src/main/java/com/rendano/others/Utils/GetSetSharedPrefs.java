/*
 * Wraps one named private SharedPreferences file for strings; getData returns an empty string for
 * a missing key, so missing and stored-empty look alike.
 */
package com.rendano.others.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class GetSetSharedPrefs {
    /**
     * Each instance keeps the sharedName file it was created with.
     */
    public SharedPreferences prefs;
    SharedPreferences.Editor editor;
    Context context;

    public GetSetSharedPrefs(Context context, String sharedName) {
        this.context = context;
        prefs = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
    }

    public void putData(String text, String value) {
        // commit writes to disk before returning, blocking the caller.
        editor = prefs.edit();
        editor.putString(text, value);
        editor.commit();
    }

    public String getData(String text) {
        return prefs.getString(text, "");
    }
}
