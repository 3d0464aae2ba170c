package com.lorlenix.sdk.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.lorlenix.sdk.api.info.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Resources by name, so the SDK's code needs no R class of its own.
 */
public class ResUtils {

    /** Taps on one key closer together than this are ignored */
    private static final long FAST_CLICK_MS = 1000;
    private static final Map<String, Long> lastClickTimes = new HashMap<>();
    private static Context context;

    public static void init(Context context) {
        ResUtils.context = context.getApplicationContext();
        // A new start has had no taps yet.
        lastClickTimes.clear();
    }

    public static Context getContext() {
        return context;
    }

    public static int getResId(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    public static Animation getShakeAnimation(int counts) {
        Animation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(counts));
        animation.setDuration(500);
        return animation;
    }

    /** True when the last tap on the same key came too soon before this one */
    public static boolean isFastClick(String key) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClickTimes.put(key, now);
        return last != null && now - last < FAST_CLICK_MS;
    }

    public static int parseColor(String color) {
        return Color.parseColor(color);
    }

    /**
     * Shows the account's name in the given view; without a view there is nothing to fill.
     */
    public static void fillAccountInfo(TextView accountView, UserInfo info) {
        if (accountView != null) {
            accountView.setText(info.getAccount());
        }
    }
}
