/*
 * Wraps SharedPreferences reads and writes by file name and key; each call opens the named private
 * file through the Context. Writes use apply, so a read that follows sees the value at once, while
 * the disk write happens later.
 */
package com.az.muslim.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtility
{
    private static SharedPreferences getPreferences(Context context, String prefsName)
    {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static void setStringPreference(Context context, String prefsName, String key, String value)
    {
        getPreferences(context, prefsName).edit().putString(key, value).apply();
    }

    /**
     * Each getter returns defValue when the key is absent; a key stored under another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static String getStringPreference(Context context, String prefsName, String key, String defValue)
    {
        return getPreferences(context, prefsName).getString(key, defValue);
    }

    public static void setIntPreference(Context context, String prefsName, String key, int value)
    {
        getPreferences(context, prefsName).edit().putInt(key, value).apply();
    }

    public static int getIntPreference(Context context, String prefsName, String key, int defValue)
    {
        return getPreferences(context, prefsName).getInt(key, defValue);
    }

    public static void setBoolPreference(Context context, String prefsName, String key, boolean value)
    {
        getPreferences(context, prefsName).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolPreference(Context context, String prefsName, String key, boolean defValue)
    {
        return getPreferences(context, prefsName).getBoolean(key, defValue);
    }
}
