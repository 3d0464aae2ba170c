/*
 * Forgotten-password screen that only inflates wy_forget_pwd by resource name; touch blocking and
 * the close button come from BaseFragment.
 */
package com.lorlenix.sdk.user.login.wyaccount.WyForgetPwd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlenix.sdk.base.BaseFragment;
import com.lorlenix.sdk.utils.ResUtils;

/**
 * 忘记密码界面
 */
public class ForgetPwdFragment extends BaseFragment {

    public static ForgetPwdFragment newInstance() {
        return new ForgetPwdFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view.
        return inflater.inflate(ResUtils.getResId("wy_forget_pwd", "layout"), container, false);
    }
}
