/*
 * Account screen whose title switches between register and login according to a boolean argument;
 * WyAccountPresenter's constructor sets its presenter.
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
 * 账号注册或登录界面: register when its argument under wy_key_is_login_view is true, else login
 */
public class WyAccountRegisterOrLoginFragment extends BaseFragment {

    private WyAccountPresenter presenter;

    public static WyAccountRegisterOrLoginFragment newInstance() {
        return new WyAccountRegisterOrLoginFragment();
    }

    public void setPresenter(WyAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a TextView, or this cast fails.
        TextView view = (TextView) inflater.inflate(ResUtils.getResId("wy_account_register_or_login", "layout"), container, false);
        // The argument key is the value of the string resource wy_key_is_login_view, so whoever
        // sets the argument must read the same resource. Arguments must also be set before this
        // runs.
        boolean isRegister = getArguments().getBoolean(ResUtils.getString(ResUtils.getResId("wy_key_is_login_view", "string")));
        view.setText(ResUtils.getResId(isRegister ? "wy_title_register" : "wy_title_login", "string"));
        return view;
    }
}
