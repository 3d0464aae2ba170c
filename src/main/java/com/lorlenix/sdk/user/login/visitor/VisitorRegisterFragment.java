/*
 * Visitor registration screen, inflated from wy_visitor_register by resource name. BaseFragment
 * adds touch blocking and the close button, and VisitorRegisterPresenter's constructor fills the
 * presenter field.
 */
package com.lorlenix.sdk.user.login.visitor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorlenix.sdk.base.BaseFragment;
import com.lorlenix.sdk.utils.ResUtils;

/**
 * 游客登录界面
 */
public class VisitorRegisterFragment extends BaseFragment {

    private VisitorRegisterPresenter presenter;

    public static VisitorRegisterFragment newInstance() {
        return new VisitorRegisterFragment();
    }

    public void setPresenter(VisitorRegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false since the fragment manager attaches the returned view itself.
        return inflater.inflate(ResUtils.getResId("wy_visitor_register", "layout"), container, false);
    }
}
