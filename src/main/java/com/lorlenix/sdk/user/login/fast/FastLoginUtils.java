/*
 * Wraps the carrier sign-in SDK as a singleton. init starts the SDK with the key from getKey and
 * relays the outcome to WyMiddle.oneClickLoginListener. login runs the sign-in; on success it
 * appends the returned token to the saved account list through FirstLoginModel and finishes the
 * activity, otherwise it toasts the message and asks the view for the phone screen. OneClickUtils
 * overrides getKey to reuse this flow with its own key.
 */
package com.lorlenix.sdk.user.login.fast;

import android.app.Activity;
import android.content.Context;

import com.carrier.auth.CarrierAuth;
import com.lorlenix.sdk.api.WyMiddle;
import com.lorlenix.sdk.api.info.UserInfo;
import com.lorlenix.sdk.api.listener.CallBackListener;
import com.lorlenix.sdk.base.SdkConfig;
import com.lorlenix.sdk.user.login.first.FirstLoginModel;
import com.lorlenix.sdk.user.login.first.FirstLoginView;
import com.lorlenix.sdk.utils.ToastUtils;

/**
 * One-click login through the carrier's sign-in, keyed by SdkConfig.fastLoginKey
 */
public class FastLoginUtils {

    private static final FastLoginUtils instance = new FastLoginUtils();
    /**
     * Set by every init callback, including a failed one, which stores false.
     */
    public boolean isInitSuccess = false;

    public static FastLoginUtils getInstance() {
        return instance;
    }

    protected String getKey() {
        return SdkConfig.fastLoginKey;
    }

    /**
     * Reports the result to the listener kept by WyMiddle.setOneClickLogin.
     */
    public void init(Context context) {
        CarrierAuth.init(context, getKey(), new CarrierAuth.Callback() {
            @Override
            public void onResult(boolean success, String result) {
                isInitSuccess = success;
                // Read when the callback runs, so a listener set after init but before the result
                // still receives it; with none set, the result only updates isInitSuccess.
                CallBackListener<String> listener = WyMiddle.oneClickLoginListener;
                if (listener == null) {
                    return;
                }
                if (success) {
                    listener.onSuccess(result);
                } else {
                    listener.onFail(result);
                }
            }
        });
    }

    /**
     * A signed-in account is saved and ends the login; a failure falls back to the phone login.
     */
    public void login(final Activity activity, final FirstLoginView view) {
        CarrierAuth.login(activity, getKey(), new CarrierAuth.Callback() {
            @Override
            public void onResult(boolean success, String result) {
                if (success) {
                    new FirstLoginModel().addAccount(new UserInfo("one_click", "", result));
                    activity.finish();
                } else {
                    ToastUtils.showLong(result);
                    view.showPhoneLogin();
                }
            }
        });
    }
}
