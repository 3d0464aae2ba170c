/*
 * Binds a WyAccountRegisterOrLoginFragment to a WyAccountModel and registers itself with the
 * fragment through setPresenter on construction.
 */
package com.lorlenix.sdk.user.login.wyaccount;

import com.lorlenix.sdk.base.BasePresenter;

public class WyAccountPresenter implements BasePresenter {

    private final WyAccountRegisterOrLoginFragment view;
    private final WyAccountModel model;

    public WyAccountPresenter(WyAccountRegisterOrLoginFragment view, WyAccountModel model) {
        this.view = view;
        this.model = model;
        view.setPresenter(this);
    }
}
