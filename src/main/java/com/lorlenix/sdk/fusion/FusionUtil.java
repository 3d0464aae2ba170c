/*
 * Calls channel SDKs through reflection, so this code compiles without them. isChannelSdk checks
 * whether a class can be loaded, and fusionXboxLogin invokes the box SDK's static login and turns
 * the Bundle it returns into a WyBoxUserInfo for the listener.
 */
package com.lorlenix.sdk.fusion;

import android.app.Activity;
import android.os.Bundle;

import com.lorlenix.sdk.api.info.WyBoxUserInfo;
import com.lorlenix.sdk.api.listener.CallBackListener;

import java.lang.reflect.InvocationTargetException;

/**
 * Reaches the channel SDKs by reflection, since a build for another channel has none of them.
 */
public class FusionUtil {

    private static final String XBOX_SDK = "com.lorlenix.xbox.sdk.open.XBoxGameSDK";
    private static final FusionUtil instance = new FusionUtil();

    public static FusionUtil getInstance() {
        return instance;
    }

    public boolean isChannelSdk(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public void fusionXboxLogin(Activity activity, CallBackListener<WyBoxUserInfo> listener) throws Exception {
        Bundle user;
        try {
            // A null target makes this a static call. An exception thrown inside login arrives
            // wrapped in InvocationTargetException, while a missing class or method reaches the
            // caller through throws Exception.
            user = (Bundle) Class.forName(XBOX_SDK).getMethod("login", Activity.class).invoke(null, activity);
        } catch (InvocationTargetException e) {
            listener.onFail(e.getCause().getMessage());
            return;
        }
        listener.onSuccess(new WyBoxUserInfo(user.getString("uid"), user.getString("token")));
    }
}
