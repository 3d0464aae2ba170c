/*
 * Phone login model, paired with PhoneLoginPresenter; it has no members.
 */
package com.lorlenix.sdk.user.login.phone;

public class PhoneLoginModel {
}
