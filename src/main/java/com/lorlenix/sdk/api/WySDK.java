package com.lorlenix.sdk.api;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WySDK {

    /** The WeChat API that the login screen created */
    public static IWXAPI iwxapi;
}
