package com.lorlenix.sdk.api;

import com.lorlenix.sdk.api.listener.CallBackListener;

public class WyMiddle {

    /** Told of each one-click provider's init result */
    public static CallBackListener<String> oneClickLoginListener;

    public static void setOneClickLogin(CallBackListener<String> listener) {
        oneClickLoginListener = listener;
    }
}
