package com.lorlenix.sdk.base;

/**
 * SDK settings; the game sets them before the login starts.
 */
public class SdkConfig {

    public static String wxAppId = "";
    public static String logoImageUrl = "";
    /** 是否勾选隐私条款 */
    public static boolean agreementChecked = false;
    /** 是否自动游客登录 */
    public static boolean autoGuestLogin = false;
    public static boolean autoGuestLoginPending = true;
    public static boolean readAgreementForLogin = true;
    /** 是否开启一键登录 */
    public static boolean oneClickLoginEnabled = false;
    public static String fastLoginKey = "";
    public static String oneClickLoginKey = "";
    /** Skin background and text colours, such as "#FF336699"; empty keeps the layout's colours. */
    public static String skinColor = "";
    public static String skinTextColor = "";
}
