/*
 * Phone login screen, inflated from wy_phone_login by resource name. BaseFragment supplies touch
 * blocking and the close button, and PhoneLoginPresenter's constructor sets the presenter field.
 */
package com.lorlenix.sdk.user.login.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlenix.sdk.base.BaseFragment;
import com.lorlenix.sdk.utils.ResUtils;

/**
 * 手机登录界面
 */
public class PhoneLoginFragment extends BaseFragment {

    private PhoneLoginPresenter presenter;

    public static PhoneLoginFragment newInstance() {
        return new PhoneLoginFragment();
    }

    public void setPresenter(PhoneLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(ResUtils.getResId("wy_phone_login", "layout"), container, false);
    }
}
