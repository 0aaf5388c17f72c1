/*
 * Gives static access to one private "settings" preferences file. init must run before get or put,
 * because both use the field it sets. The runtime type of the default or the value picks the typed
 * accessor, and strings are the fallback.
 */
package com.selvorio.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value settings over SharedPreferences. A value is read back with the type of the default that
 * is asked with, so each key keeps one type.
 */
public class PrefsStore {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        }
        // Any other default, null included, is read as a string; a default that is neither null
        // nor a String, such as a Double, throws ClassCastException at the cast.
        return preferences.getString(key, (String) defaultValue);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Types without a typed setter, such as Double, are stored as their toString text, so
            // they must be read back with a String default; a null value removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, while get sees the new value at once.
        editor.apply();
    }
}
