/*
 * Checks when the WeChat button shows an error instead of sending an auth request. Once a request
 * is sent, checks how the code WeChat returns through WXEntryActivity reaches the login screen.
 */
package com.lorlenix.sdk.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.lorlenix.sdk.base.SdkConfig;
import com.lorlenix.sdk.user.login.first.FirstLoginFragment;
import com.lorlenix.sdk.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WeChatLoginTest extends LoginTestBase {

    @Before
    public void checkAgreement() {
        SdkConfig.agreementChecked = true;
    }

    @Test
    public void withoutAppIdOrWeChatNoRequestGoesOut() {
        start();
        tap("WeChat");
        // Neither SdkConfig nor the preferences hold an app id at this point.
        assertEquals("WeChat login parameter error", ShadowToast.getTextOfLatestToast());
        SdkConfig.wxAppId = "wx_config";
        start();
        tap("WeChat");
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast());
        SdkConfig.wxAppId = "";
        // An app id stored in preferences is also accepted when SdkConfig has none, so the check
        // gets as far as the install test.
        prefs().edit().putString("wxAppId", "wx_stored").apply();
        // Clears the earlier identical toast, so the next assertion can pass only on a new one.
        ShadowToast.reset();
        start();
        tap("WeChat");
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast());
        assertFalse(FirstLoginFragment.wxAuthSent);
    }

    @Test
    public void theAuthRequestGoesOutAndWeChatsCodeComesBack() {
        SdkConfig.wxAppId = "wx_config";
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering this package is what lets the install check pass.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        start();
        tap("WeChat");
        assertTrue(FirstLoginFragment.wxAuthSent);
        assertEquals("snsapi_userinfo", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getStringExtra("_wxapi_sendauth_req_scope"));

        // Pausing plays the part of leaving the game for WeChat; the resume below brings it back
        // so the screen can read the code.
        controller.pause();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx_code";
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        assertFalse(FirstLoginFragment.wxAuthSent);
        controller.resume();
        // The code arrives as a fragment argument, and the stored user-info code is left empty.
        assertEquals("wx_code", shown().getArguments().getString("wx_login_code"));
        assertEquals("", prefs().getString(FirstLoginFragment.wxUserInfoCodeKey, null));
    }
}
