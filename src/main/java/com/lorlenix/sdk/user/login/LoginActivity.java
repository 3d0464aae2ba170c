/*
 * Hosts the SDK's login screens. onCreate first points ResUtils at the app context, because
 * resource lookups and stored settings depend on it. It then seeds the login-method config from
 * the bundled asset when none is stored and starts each carrier sign-in SDK whose key is set. On a
 * fresh start it also adds the first login screen, wired to its presenter and model.
 */
package com.lorlenix.sdk.user.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorlenix.sdk.base.SdkConfig;
import com.lorlenix.sdk.user.login.fast.FastLoginUtils;
import com.lorlenix.sdk.user.login.fast.OneClickUtils;
import com.lorlenix.sdk.user.login.first.FirstLoginFragment;
import com.lorlenix.sdk.user.login.first.FirstLoginModel;
import com.lorlenix.sdk.user.login.first.FirstLoginPresenterImpl;
import com.lorlenix.sdk.utils.LogUtils;
import com.lorlenix.sdk.utils.ResUtils;
import com.lorlenix.sdk.utils.SharedPrefUtils;

import java.io.IOException;
import java.util.Scanner;

/**
 * 登录界面的入口
 */
public class LoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView and SharedPrefUtils, both of which resolve through the
        // context ResUtils holds.
        ResUtils.init(this);
        setContentView(ResUtils.getResId("wy_activity_login", "layout"));
        // The login methods shipped with the SDK, until the game's own config is stored.
        SharedPrefUtils prefs = SharedPrefUtils.getInstance();
        if (TextUtils.isEmpty(prefs.getString("wyLoginMethod"))) {
            try (Scanner scanner = new Scanner(getAssets().open("wy_login_method.json"), "UTF-8")) {
                // The "\\A" delimiter matches only at the start of input, so next() returns the
                // whole file as one token.
                prefs.putString("wyLoginMethod", scanner.useDelimiter("\\A").next());
            } catch (IOException e) {
                LogUtils.log("no login method config: " + e);
            }
        }
        if (!TextUtils.isEmpty(SdkConfig.fastLoginKey)) {
            FastLoginUtils.getInstance().init(this);
        }
        if (!TextUtils.isEmpty(SdkConfig.oneClickLoginKey)) {
            OneClickUtils.getInstance().init(this);
        }
        // A restored activity gets its earlier fragment back from the fragment manager.
        if (savedInstanceState == null) {
            FirstLoginFragment fragment = FirstLoginFragment.newInstance();
            // The presenter's constructor calls fragment.setPresenter, so no reference to it needs
            // to be kept here.
            new FirstLoginPresenterImpl(fragment, new FirstLoginModel());
            // The extra "isSwitchAccount" shows the close button.
            fragment.setArguments(getIntent().getExtras());
            getFragmentManager().beginTransaction().add(ResUtils.getResId("wy_base_fragment", "id"), fragment).commit();
        }
    }
}
