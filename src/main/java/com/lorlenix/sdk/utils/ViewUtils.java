/*
 * Applies SdkConfig's skin colours to views. A set value goes through Color.parseColor, so
 * "#FF336699" becomes 0xFF336699, and a malformed value throws.
 */
package com.lorlenix.sdk.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorlenix.sdk.base.SdkConfig;

/**
 * The skin's colours; with none set, the layout's own colours stay.
 */
public class ViewUtils {

    public static void applySkin(View view) {
        if (!TextUtils.isEmpty(SdkConfig.skinColor)) {
            view.setBackgroundColor(ResUtils.parseColor(SdkConfig.skinColor));
        }
    }

    public static void applySkinTextColor(TextView view) {
        if (!TextUtils.isEmpty(SdkConfig.skinTextColor)) {
            view.setTextColor(ResUtils.parseColor(SdkConfig.skinTextColor));
        }
    }
}
