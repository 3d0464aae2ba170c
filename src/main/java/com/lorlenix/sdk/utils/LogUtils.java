/*
 * Writes debug messages to Logcat under the tag "WySDK".
 */
package com.lorlenix.sdk.utils;

import android.util.Log;

public class LogUtils {

    public static void log(String msg) {
        Log.d("WySDK", msg);
    }
}
