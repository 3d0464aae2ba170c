/*
 * What the first-login presenter can ask the screen to show; FirstLoginPresenterImpl registers
 * itself through setPresenter.
 */
package com.lorlenix.sdk.user.login.first;

/**
 * 首次登录界面
 */
public interface FirstLoginView {

    void setPresenter(FirstLoginPresenter presenter);

    void navigateToWyAccount(boolean isRegister);

    void showVisitorRegister(String uid, String token);

    void showWxVisitorRegister(String code);

    void showVisitorLogin();

    void showPhoneLogin();
}
