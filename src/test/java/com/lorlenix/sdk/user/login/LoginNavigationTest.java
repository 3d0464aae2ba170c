/*
 * Drives the first login screen's buttons and links and checks which fragment each one puts in the
 * activity's container, using the helpers of LoginTestBase. Each test starts the activity, taps or
 * clicks, inspects shown(), then pops back to the first screen before the next step.
 */
package com.lorlenix.sdk.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorlenix.sdk.R;
import com.lorlenix.sdk.api.info.UserInfo;
import com.lorlenix.sdk.base.SdkConfig;
import com.lorlenix.sdk.user.login.first.FirstLoginFragment;
import com.lorlenix.sdk.user.login.phone.PhoneLoginFragment;
import com.lorlenix.sdk.user.login.visitor.VisitorRegisterFragment;
import com.lorlenix.sdk.user.login.wyaccount.WyAccountRegisterOrLoginFragment;
import com.lorlenix.sdk.user.login.wyaccount.WyForgetPwd.ForgetPwdFragment;

import org.junit.Before;
import org.junit.Test;

public class LoginNavigationTest extends LoginTestBase {

    @Before
    public void checkAgreement() {
        SdkConfig.agreementChecked = true;
    }

    @Test
    public void guestOpensTheVisitorScreenWithTheLastVisitorAccount() {
        // The list holds two visitor entries and then a mobile one. The guest screen receives v2,
        // the last visitor entry, not the last entry of the list.
        prefs().edit().putString("wyAccountList", "[{'loginType': 'visitor', 'account': 'v1'},"
                + " {'loginType': 'visitor', 'account': 'v2'}, {'loginType': 'mobile', 'account': 'm1'}]").apply();
        start();
        tap("Guest");
        assertTrue(shown() instanceof VisitorRegisterFragment);
        assertEquals("v2", ((UserInfo) shown().getArguments().getParcelable("account_info")).getAccount());
        back();
        // With no saved accounts, the guest screen opens with no arguments at all rather than with
        // an empty bundle.
        prefs().edit().remove("wyAccountList").apply();
        tap("Guest");
        assertTrue(shown() instanceof VisitorRegisterFragment);
        assertNull(shown().getArguments());
    }

    @Test
    public void registerAndPhoneOpenTheirScreens() {
        start();
        tap("Register");
        assertTrue(shown() instanceof WyAccountRegisterOrLoginFragment);
        assertEquals("Register", shownTitle());
        back();
        tap("Phone");
        assertTrue(shown() instanceof PhoneLoginFragment);
        back();
        assertTrue(shown() instanceof FirstLoginFragment);
    }

    @Test
    public void theAgreementTextsAndForgetPasswordOpenTheirPages() {
        start();
        click(R.id.wy_user_privacy_select_tv);
        assertEquals("Privacy Policy", shownTitle());
        back();
        click(R.id.wy_user_agreement_select_tv);
        assertEquals("User Agreement", shownTitle());
        back();
        FirstLoginFragment login = (FirstLoginFragment) shown();
        click(R.id.wy_contact_customer_tv);
        assertTrue(shown() instanceof ForgetPwdFragment);
        // The forget-password screen reports back to the login fragment with request code 1.
        assertSame(login, shown().getTargetFragment());
        assertEquals(1, shown().getTargetRequestCode());
    }
}
