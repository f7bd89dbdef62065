/*
 * Wraps one private SharedPreferences file for storing and reading string and int values, and adds
 * two static string helpers: UTF-8 URL encoding and a check for the flag value "1". Reads return
 * an empty string or zero when a key is absent.
 */
package com.cyrovio.gtvlivecricket.Util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Utility {
    private static final String PREF_FILE_NAME = "TvAppPref";
    private SharedPreferences pref;
    private Context context;

    public Utility(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }


    public String getStringFromPref(String key) {
        return pref.getString(key, "");
    }

    public static String getEncodedString(String originalStr) {
        try {
            return URLEncoder.encode(originalStr, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    public void putStringInPref(String key, String value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        // commit writes synchronously, so the value is stored before the method returns.
        editor.commit();
    }

    public int getIntFromPref(String key) {
        return pref.getInt(key, 0);
    }

    public void putIntInPref(String key, int value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static boolean isTrue(String s){
        // Whitespace is trimmed first, so " 1 " counts as true.
        return s.trim().contentEquals("1");
    }
}
