/*
 * Wraps one private SharedPreferences file that holds string values. Each init call builds a new
 * instance and stores it in a static field. Every write uses apply, so later reads see the change
 * at once while the disk write finishes in the background.
 */
package com.alvolia.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved values (login state, user and student keys), kept as strings in one
 * SharedPreferences file.
 */
public class AppPreference {

    private static final String PREFS_NAME = "alvolia_prefs";
    private static AppPreference appPreference = null;
    private final SharedPreferences preferences;

    private AppPreference(Context context) {
        // MODE_PRIVATE limits the file to this app.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static AppPreference init(Context context) {
        appPreference = new AppPreference(context);
        return appPreference;
    }

    public String getSavedString(String key, String defaultValue) {
        // Returns defaultValue when the key is absent. getString throws ClassCastException if the
        // key holds a value that is not a string.
        return preferences.getString(key, defaultValue);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void deleteByKey(String key) {
        preferences.edit().remove(key).apply();
    }

    /** Clears every saved value. */
    public void deleteDB() {
        // This also removes the login state. Because the clear is applied in memory at once, a
        // read right after it already returns the defaults.
        preferences.edit().clear().apply();
    }
}
