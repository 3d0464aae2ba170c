package com.lorlenix.sdk.user.login.fast;

import com.lorlenix.sdk.base.SdkConfig;

/**
 * One-click login through the carrier's sign-in, keyed by SdkConfig.oneClickLoginKey
 */
public class OneClickUtils extends FastLoginUtils {

    private static final OneClickUtils instance = new OneClickUtils();

    public static OneClickUtils getInstance() {
        return instance;
    }

    @Override
    protected String getKey() {
        return SdkConfig.oneClickLoginKey;
    }
}
