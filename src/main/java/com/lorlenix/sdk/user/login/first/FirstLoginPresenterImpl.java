/*
 * Maps each login action onto one FirstLoginView call, passing through the WeChat code or the box
 * uid and token, and reads saved accounts straight from the model.
 */
package com.lorlenix.sdk.user.login.first;

import com.lorlenix.sdk.api.info.UserInfo;

import java.util.List;

/**
 * 首次登录控制器: routes each login to the screen that handles it.
 */
public class FirstLoginPresenterImpl implements FirstLoginPresenter {

    private final FirstLoginView view;
    private final FirstLoginModel model;

    public FirstLoginPresenterImpl(FirstLoginView view, FirstLoginModel model) {
        this.view = view;
        this.model = model;
        // Registers itself with the view on construction, so the view has a presenter only once
        // one has been built for it.
        view.setPresenter(this);
    }

    @Override
    public void loginGuest() {
        view.showVisitorLogin();
    }

    @Override
    public void loginRegister() {
        view.navigateToWyAccount(true);
    }

    @Override
    public void loginMobile() {
        view.showPhoneLogin();
    }

    @Override
    public void loginWeChat(String code) {
        view.showWxVisitorRegister(code);
    }

    @Override
    public List<UserInfo> getAccountList() {
        return model.getAccountList();
    }

    @Override
    public void loginBox(String uid, String token) {
        view.showVisitorRegister(uid, token);
    }
}
