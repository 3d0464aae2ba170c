package com.lorlenix.xbox.sdk.open;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Stand-in for the box channel SDK, the box app's sign-in, which can't be had here. The box app
 * starts the game with its signed-in user in the extras "uid" and "token".
 */
public class XBoxGameSDK {

    /**
     * The signed-in user, with "uid" and "token"
     */
    public static Bundle login(Activity activity) {
        Bundle extras = activity.getIntent().getExtras();
        if (extras == null || TextUtils.isEmpty(extras.getString("uid")) || TextUtils.isEmpty(extras.getString("token"))) {
            throw new IllegalStateException("not started by the box app with a signed-in user");
        }
        return extras;
    }
}
