/*
 * Account register or login model, paired with WyAccountPresenter; it has no members.
 */
package com.lorlenix.sdk.user.login.wyaccount;

public class WyAccountModel {
}
