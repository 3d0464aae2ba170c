/*
 * Binds a PhoneLoginFragment to a PhoneLoginModel and registers itself with the fragment through
 * setPresenter on construction.
 */
package com.lorlenix.sdk.user.login.phone;

import com.lorlenix.sdk.base.BasePresenter;

public class PhoneLoginPresenter implements BasePresenter {

    private final PhoneLoginFragment view;
    private final PhoneLoginModel model;

    public PhoneLoginPresenter(PhoneLoginFragment view, PhoneLoginModel model) {
        this.view = view;
        this.model = model;
        view.setPresenter(this);
    }
}
