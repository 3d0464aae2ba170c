/*
 * Actions the first-login screen asks of its presenter: one per login method, WeChat login by auth
 * code, box login by uid and token, and the saved accounts.
 */
package com.lorlenix.sdk.user.login.first;

import com.lorlenix.sdk.api.info.UserInfo;
import com.lorlenix.sdk.base.BasePresenter;

import java.util.List;

/**
 * 首次登录控制器接口
 */
public interface FirstLoginPresenter extends BasePresenter {

    /**
     * 游客登录
     */
    void loginGuest();

    /**
     * 注册并登录
     */
    void loginRegister();

    /**
     * 手机登录
     */
    void loginMobile();

    /**
     * 微信登录
     */
    void loginWeChat(String code);

    List<UserInfo> getAccountList();

    /**
     * 盒子登录
     */
    void loginBox(String uid, String token);
}
