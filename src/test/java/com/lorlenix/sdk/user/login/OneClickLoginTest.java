/*
 * Enables one-click login with a ready SIM and checks when its button appears, what a successful
 * login saves, and where a failed one leads. The provider answers on the main looper after a
 * delay, so each test calls passTime before reading the buttons and again after tapping.
 */
package com.lorlenix.sdk.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import com.lorlenix.sdk.base.SdkConfig;
import com.lorlenix.sdk.user.login.phone.PhoneLoginFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

public class OneClickLoginTest extends LoginTestBase {

    private ShadowTelephonyManager telephony;

    /**
     * Runs after the base reset; single tests then change the SIM state or add a fast key before
     * start.
     */
    @Before
    public void enableOneClick() {
        SdkConfig.agreementChecked = true;
        SdkConfig.oneClickLoginEnabled = true;
        SdkConfig.oneClickLoginKey = "one_click_key";
        telephony = shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
        telephony.setSimState(TelephonyManager.SIM_STATE_READY);
    }

    @Test
    public void theButtonShowsOnceTheProviderIsReady() {
        start();
        // Right after start, the provider's init answer is still queued, so the button isn't there
        // yet.
        assertFalse(buttonLabels().contains("One-click"));
        passTime();
        // Once the answer arrives, the button is fifth in the list, at index 4.
        assertEquals("One-click", buttonLabels().get(4));
    }

    @Test
    public void withoutReadySimTheButtonStaysHidden() {
        telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        start();
        passTime();
        assertFalse(buttonLabels().contains("One-click"));
    }

    @Test
    public void aLoginThroughTheFastProviderSavesTheAccount() {
        SdkConfig.fastLoginKey = "fast_key";
        telephony.setLine1Number("13800000000");
        start();
        passTime();
        tap("One-click");
        passTime();
        // The expected token is the one CarrierAuth.login derives from "fast_key", a colon and the
        // phone number, so the login used fastLoginKey. The saved entry has an empty account.
        String token = UUID.nameUUIDFromBytes("fast_key:13800000000".getBytes()).toString();
        assertTrue(prefs().getString("wyAccountList", "").contains("\"loginType\":\"one_click\",\"account\":\"\",\"token\":\"" + token));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedLoginFallsBackToThePhoneLogin() {
        start();
        passTime();
        tap("One-click");
        passTime();
        // No line-1 number is set in this test, so the login fails with this message.
        assertEquals("no phone number on this device", ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof PhoneLoginFragment);
    }
}
