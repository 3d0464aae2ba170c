/*
 * Tests the box login button. uid and token extras on the launch intent reach the visitor register
 * screen's arguments, and without them a failure toast appears.
 */
package com.lorlenix.sdk.user.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.lorlenix.sdk.base.SdkConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BoxLoginTest extends LoginTestBase {

    @Test
    public void theBoxUserReachesTheVisitorRegisterScreen() {
        // The agreement is pre-checked so that the tap logs in instead of opening the agreement.
        SdkConfig.agreementChecked = true;
        start(new Intent().putExtra("uid", "box_uid").putExtra("token", "box_token"));
        tap("Box");
        Bundle arguments = shown().getArguments();
        assertEquals("box_uid", arguments.getString("box_login_uid"));
        assertEquals("box_token", arguments.getString("box_login_token"));
    }

    @Test
    public void withoutBoxUserTheLoginFails() {
        SdkConfig.agreementChecked = true;
        start();
        tap("Box");
        assertEquals("Login failed,msg:not started by the box app with a signed-in user", ShadowToast.getTextOfLatestToast());
    }
}
