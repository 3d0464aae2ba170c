/*
 * The box channel's uid and token, which FusionUtil builds from the Bundle that the box SDK's
 * login returns.
 */
package com.lorlenix.sdk.api.info;

/**
 * The box channel's signed-in user
 */
public class WyBoxUserInfo {

    private final String uid;
    private final String token;

    public WyBoxUserInfo(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
