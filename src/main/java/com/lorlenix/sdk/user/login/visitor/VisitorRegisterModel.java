/*
 * Visitor registration model, paired with VisitorRegisterPresenter; it has no members.
 */
package com.lorlenix.sdk.user.login.visitor;

public class VisitorRegisterModel {
}
