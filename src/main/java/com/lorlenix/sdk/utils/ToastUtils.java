/*
 * Shows toasts with the application context that ResUtils holds, so ResUtils.init must have run
 * first.
 */
package com.lorlenix.sdk.utils;

import android.widget.Toast;

public class ToastUtils {

    public static void showShort(String msg) {
        Toast.makeText(ResUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(ResUtils.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
