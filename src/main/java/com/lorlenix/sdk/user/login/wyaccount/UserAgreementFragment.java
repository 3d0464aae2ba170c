/*
 * Shows either the agreement or the privacy text in a single TextView, chosen by a boolean
 * argument.
 */
package com.lorlenix.sdk.user.login.wyaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlenix.sdk.base.BaseFragment;
import com.lorlenix.sdk.utils.ResUtils;

/**
 * 用户协议界面: the privacy policy when its argument "isUserPrivacy" is true, else the user agreement
 */
public class UserAgreementFragment extends BaseFragment {

    public static UserAgreementFragment newInstance() {
        return new UserAgreementFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(ResUtils.getResId("wy_user_agreement", "layout"), container, false);
        // Arguments must be set before the view is created. A missing key reads as false, which
        // gives the user agreement.
        boolean isPrivacy = getArguments().getBoolean("isUserPrivacy");
        // setText with an int takes a string resource id, so the text comes from the app's
        // strings, looked up by name.
        view.setText(ResUtils.getResId(isPrivacy ? "wy_privacy_policy" : "wy_user_agreement", "string"));
        return view;
    }
}
