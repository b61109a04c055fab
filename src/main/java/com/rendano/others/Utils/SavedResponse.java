package com.rendano.others.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Responses kept as JSON in preferences, so they outlive the process.
 */
public class SavedResponse {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("SavedResponse", Context.MODE_PRIVATE);
    }

    public static void setDataFor(String key, Object response) {
        prefs.edit().putString(key, new Gson().toJson(response)).apply();
    }

    /**
     * "" when nothing is saved under key.
     */
    public static String getRattingResponse(String key) {
        return prefs.getString(key, "");
    }

    public static void setRattingResponse(String key, String json) {
        prefs.edit().putString(key, json).apply();
    }
}
