/*
 * Wraps one private SharedPreferences file behind static getters and setters, keyed by the
 * constants below. Each call reaches the file through trueCareApplication's stored context, so the
 * Application's onCreate must have run before any use. Writes use apply, which updates the
 * in-memory values at once and saves to disk in the background.
 */
package com.meldemex.truecare.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldemex.truecare.trueCareApplication;

/**
 * Static access to the app's SharedPreferences: the login and the let's-start flags.
 */
public class PrefHelper {

    private static final String PREF_NAME = "truecare_prefs";

    public static final String PREF_KEY_IS_LOGGED_IN = "is_logged_in";
    public static final String PREF_USER_TYPE = "user_type";
    public static final String PREF_KEY_ID = "id";
    public static final String PREF_KEY_NAME = "name";
    public static final String PREF_KEY_MOBILE = "mobile";
    /**
     * One flag per user type. letsStartNowActivity sets a type's flag to false once that type has
     * passed the welcome screen.
     */
    public static final String PREF_KEY_ADMIN_LETS_START_SCREEN = "admin_lets_start_screen";
    public static final String PREF_KEY_CUSTOMER_LETS_START_SCREEN = "customer_lets_start_screen";
    public static final String PREF_KEY_TECHNICIAN_LETS_START_SCREEN = "technician_lets_start_screen";

    /**
     * Not cached here; the platform returns the same SharedPreferences instance for the same name
     * on each lookup.
     */
    private static SharedPreferences getPreferences() {
        return trueCareApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }
}
