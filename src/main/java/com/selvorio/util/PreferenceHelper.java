/*
 * Reads booleans from the private "userinfo" preferences file, a different file from the
 * "settings" file that PrefsStore uses.
 */
package com.selvorio.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    private final SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
    }

    /**
     * Returns defaultValue when the key is absent; a key stored with another type throws
     * ClassCastException.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
