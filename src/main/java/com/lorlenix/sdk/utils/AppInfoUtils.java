/*
 * Returns the host app's label as the package manager shows it; ResUtils.init must run first.
 */
package com.lorlenix.sdk.utils;

import android.content.Context;

public class AppInfoUtils {

    public static String getAppName() {
        Context context = ResUtils.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
