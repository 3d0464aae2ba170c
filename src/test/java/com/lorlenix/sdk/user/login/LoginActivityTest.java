/*
 * Robolectric tests of the first login screen, driven through LoginTestBase's start, tap and shown
 * helpers. They cover the default methods and title, config and skin overrides, the agreement
 * checkbox, fast-tap guarding and auto guest login. They also cover the close button, the Back
 * key, and a restored activity without a presenter.
 */
package com.lorlenix.sdk.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlenix.sdk.R;
import com.lorlenix.sdk.base.SdkConfig;
import com.lorlenix.sdk.user.login.first.FirstLoginFragment;
import com.lorlenix.sdk.user.login.phone.PhoneLoginFragment;
import com.lorlenix.sdk.user.login.visitor.VisitorRegisterFragment;
import com.lorlenix.sdk.user.login.wyaccount.UserAgreementFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class LoginActivityTest extends LoginTestBase {

    private int imageOf(View view, int id) {
        // Robolectric's shadow reports which drawable resource the image was created from, so the
        // result can be compared with R ids.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private String textOf(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Prints what the login screen shows; the README's start command runs it. */
    @Test
    public void loginScreenShowsTitleAndConfiguredMethods() {
        View screen = start().getWindow().getDecorView();
        System.out.println("title: " + textOf(R.id.wy_title_tv) + "\nlogin buttons: " + buttonLabels() + "\nagreement: [ ] "
                + textOf(R.id.wy_user_agreement_select_hit_tv) + textOf(R.id.wy_user_privacy_select_tv) + ", " + textOf(R.id.wy_user_agreement_select_tv));
        // With defaults, the bundled config yields five buttons in this order. With no logo URL
        // the logo is hidden, the privacy box starts unchecked, and the close button stays hidden.
        assertEquals("Lorlenix Game", textOf(R.id.wy_title_tv));
        assertEquals(View.GONE, screen.findViewById(R.id.wy_logo_iv).getVisibility());
        assertEquals(Arrays.asList("Register", "Guest", "Phone", "WeChat", "Box"), buttonLabels());
        assertEquals(R.drawable.wy_iv_select_false, imageOf(screen, R.id.wy_user_privacy_select_iv));
        assertEquals(View.GONE, screen.findViewById(R.id.wy_close_iv).getVisibility());
    }

    @Test
    public void methodsKeepTheFixedOrderAndTakeConfigOrSkin() {
        // A stored config overrides the bundled asset, since LoginActivity seeds the key only when
        // it is empty.
        prefs().edit().putString("wyLoginMethod", "{'configs': [{'type': 'box', 'text': 'B'}, {'type': 'fax', 'text': 'F'},"
                + " {'type': 'guest', 'text': 'G', 'color': '#FF0000'}]}").apply();
        SdkConfig.skinColor = "#FF336699";
        SdkConfig.skinTextColor = "#FF00FF00";
        SdkConfig.logoImageUrl = "http://localhost:1/logo.png";
        start();
        // The screen's fixed order puts guest before box, and the unknown type "fax" gets no
        // button.
        assertEquals(Arrays.asList("G", "B"), buttonLabels());
        // Guest's own colour wins; box has none, so it takes the skin text colour.
        assertEquals(0xFFFF0000, labelOf(0).getCurrentTextColor());
        assertEquals(0xFF00FF00, labelOf(1).getCurrentTextColor());
        // Without an image URL, the guest button keeps its bundled drawable.
        assertEquals(R.drawable.wy_iv_visitor_login, imageOf(buttonView(0), R.id.wy_login_method_iv));
        assertEquals(0xFF336699, ((ColorDrawable) activity.findViewById(R.id.wy_fragment_fist_login_ly).getBackground()).getColor());
        assertEquals(activity.findViewById(R.id.wy_login_method_rv).getWidth() / 2, buttonView(0).getLayoutParams().width);
        // A logo URL shows the logo and hides the title, even though loading from the unreachable
        // localhost:1 fails.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wy_logo_iv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.wy_title_tv).getVisibility());
    }

    @Test
    public void theAgreementBoxTogglesAndIsSavedWhenLeaving() {
        SdkConfig.agreementChecked = true;
        start();
        // The box starts checked, so this click shows the unchecked image.
        click(R.id.wy_user_privacy_select_iv);
        assertEquals(R.drawable.wy_iv_select_false, imageOf(activity.getWindow().getDecorView(), R.id.wy_user_privacy_select_iv));
        click(R.id.wy_user_agreement_select_hit_tv);
        click(R.id.wy_user_agreement_select_hit_tv);
        // Two more clicks leave the box unchecked on screen, yet SdkConfig still holds the
        // starting true until the screen is left.
        assertTrue(SdkConfig.agreementChecked);
        click(R.id.wy_user_privacy_select_tv);
        // Opening the privacy text leaves the screen, which writes the unchecked state.
        assertFalse(SdkConfig.agreementChecked);
    }

    @Test
    public void anUncheckedAgreementOpensTheAgreementOrShakes() {
        start();
        // With the box unchecked and readAgreementForLogin defaulting to true, a login tap opens
        // the user agreement instead.
        tap("Phone");
        assertTrue(shown() instanceof UserAgreementFragment);
        assertEquals("User Agreement", shownTitle());

        // With that setting off, the restarted screen shakes the agreement row and toasts instead;
        // index 2 is Phone in the default order.
        prefs().edit().putBoolean(FirstLoginFragment.readAgreementForLoginKey, false).apply();
        start();
        // Not idled: the shake is over once the main looper draws it.
        buttonView(2).findViewById(R.id.wy_login_method_iv).performClick();
        assertTrue(shown() instanceof FirstLoginFragment);
        assertNotNull(activity.findViewById(R.id.wy_user_privacy_select_ll).getAnimation());
        assertEquals("Please read and check the agreement first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondLoginTapTooSoonIsIgnored() {
        SdkConfig.agreementChecked = true;
        start();
        tap("Phone");
        assertTrue(shown() instanceof PhoneLoginFragment);
        // What Back does on a device; Robolectric's onBackPressed only finishes.
        activity.getFragmentManager().popBackStackImmediate();
        idle();
        // This tap comes within a second of the first Phone tap, so ResUtils.isFastClick drops it
        // and the first screen stays.
        tap("Phone");
        assertTrue(shown() instanceof FirstLoginFragment);
    }

    @Test
    public void autoGuestLoginOpensTheVisitorScreenOnce() {
        SdkConfig.agreementChecked = true;
        SdkConfig.autoGuestLogin = true;
        start();
        // A checked agreement plus autoGuestLogin opens the visitor screen at start and clears
        // autoGuestLoginPending, so it does not repeat.
        assertTrue(shown() instanceof VisitorRegisterFragment);
        assertFalse(SdkConfig.autoGuestLoginPending);
    }

    @Test
    public void switchAccountShowsTheCloseButtonThatEndsTheLogin() {
        start(new Intent().putExtra("isSwitchAccount", true));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wy_close_iv).getVisibility());
        // BaseFragment's close handler finishes the activity.
        click(R.id.wy_close_iv);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBackKeyIsSwallowed() {
        start();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Both key events are consumed, so the activity keeps running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aTapWithoutPresenterToastsTheParameterError() {
        SdkConfig.agreementChecked = true;
        start();
        // Recreation restores the fragment, and LoginActivity builds a presenter only when
        // savedInstanceState is null, so the restored fragment has none.
        controller.recreate();
        activity = controller.get();
        tap("Guest");
        assertTrue(shown() instanceof FirstLoginFragment);
        assertEquals("Parameter error,msg :FirstLoginFragment mPresenter is null", ShadowToast.getTextOfLatestToast());
    }
}
