/*
 * Starts LoginActivity under Robolectric and gives tests helpers to read and tap the login-method
 * list, run the main looper, go back, and look at the fragment in the container. Tests set
 * SdkConfig or the "wy_sdk" preferences, call start, then alternate tap or click with shown() or
 * shownTitle(). Time moves only when idle, passTime or back is called, so delayed work such as
 * provider answers waits until then.
 */
package com.lorlenix.sdk.user.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlenix.sdk.R;
import com.lorlenix.sdk.base.SdkConfig;
import com.lorlenix.sdk.user.login.fast.FastLoginUtils;
import com.lorlenix.sdk.user.login.fast.OneClickUtils;
import com.lorlenix.sdk.user.login.first.FirstLoginFragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts LoginActivity as the game does, with the SDK's settings as a game leaves them. */
@RunWith(RobolectricTestRunner.class)
public abstract class LoginTestBase {

    protected ActivityController<LoginActivity> controller;
    protected LoginActivity activity;

    @Before
    public void resetSettings() {
        SdkConfig.wxAppId = "";
        SdkConfig.logoImageUrl = "";
        SdkConfig.agreementChecked = false;
        SdkConfig.autoGuestLogin = false;
        SdkConfig.autoGuestLoginPending = true;
        SdkConfig.readAgreementForLogin = true;
        SdkConfig.oneClickLoginEnabled = false;
        SdkConfig.fastLoginKey = "";
        SdkConfig.oneClickLoginKey = "";
        SdkConfig.skinColor = "";
        SdkConfig.skinTextColor = "";
        FastLoginUtils.getInstance().isInitSuccess = false;
        OneClickUtils.getInstance().isInitSuccess = false;
        FirstLoginFragment.wxAuthSent = false;
    }

    protected LoginActivity start(Intent intent) {
        // setup() takes the activity through create, start and resume, so its first screen exists
        // when start returns.
        controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        activity = controller.get();
        return activity;
    }

    protected LoginActivity start() {
        return start(new Intent());
    }

    protected SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("wy_sdk", Context.MODE_PRIVATE);
    }

    protected View buttonView(int position) {
        // The buttons are the children of the list's first child. getChildAt returns null past the
        // last one, which ends the loop in buttonLabels.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.wy_login_method_rv)).getChildAt(0)).getChildAt(position);
    }

    protected TextView labelOf(int position) {
        return buttonView(position).findViewById(R.id.wy_login_method_tv);
    }

    protected List<String> buttonLabels() {
        List<String> labels = new ArrayList<>();
        for (int i = 0; buttonView(i) != null; i++) {
            labels.add(labelOf(i).getText().toString());
        }
        return labels;
    }

    protected void tap(String label) {
        // A label that isn't shown gives index -1, so getChildAt returns null and the call fails
        // with a NullPointerException. The click lands on the icon, not on the label.
        buttonView(buttonLabels().indexOf(label)).findViewById(R.id.wy_login_method_iv).performClick();
        idle();
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected void idle() {
        // Runs only the main-looper tasks due now; anything posted with a delay stays queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on, past the click guard and the services' answers */
    protected void passTime() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    protected void back() {
        // Pops synchronously, then lets time pass so the click guard has run out before the next
        // tap.
        activity.getFragmentManager().popBackStackImmediate();
        passTime();
    }

    protected Fragment shown() {
        // Applies committed but still pending transactions, so the lookup sees the fragment just
        // opened.
        activity.getFragmentManager().executePendingTransactions();
        return activity.getFragmentManager().findFragmentById(R.id.wy_base_fragment);
    }

    protected String shownTitle() {
        return ((TextView) shown().getView().findViewById(R.id.wy_title_tv)).getText().toString();
    }
}
