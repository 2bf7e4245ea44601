/*
 * Reads and writes ints and strings by key in the app's default SharedPreferences, so a value one
 * screen puts can be read by another screen through its own TinyDB.
 */
package com.synovik.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Small key-value store over the app's default SharedPreferences.
 */
public class TinyDB {

    private final SharedPreferences preferences;

    public TinyDB(Context appContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    public int getInt(String key) {
        // A key that was never written reads as 0.
        return preferences.getInt(key, 0);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putInt(String key, int value) {
        // apply() updates the in-memory preferences at once, so a read right after sees the value;
        // the disk write follows later.
        preferences.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
