/*
 * Singleton over the private "wy_sdk" preferences file, storing plain strings and objects as Gson
 * JSON. Every call reopens the file through ResUtils.getContext, so ResUtils.init must run before
 * any read or write.
 */
package com.lorlenix.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The SDK's stored settings
 */
public class SharedPrefUtils {

    private static final SharedPrefUtils instance = new SharedPrefUtils();
    private final Gson gson = new Gson();

    public static SharedPrefUtils getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return ResUtils.getContext().getSharedPreferences("wy_sdk", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk asynchronously, but later reads in this process already see the new
        // value.
        prefs().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    /**
     * The object stored as JSON under key, or null when none is stored
     */
    public <T> T getObject(String key, Type type) {
        String json = getString(key);
        // An empty default means nothing is stored and yields null; the Type argument, such as a
        // TypeToken for a list, tells Gson what to build.
        return json.isEmpty() ? null : gson.<T>fromJson(json, type);
    }

    public void putObject(String key, Object value) {
        putString(key, gson.toJson(value));
    }
}
