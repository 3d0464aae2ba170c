/*
 * Binds a VisitorRegisterFragment to a VisitorRegisterModel and registers itself with the fragment
 * through setPresenter when constructed.
 */
package com.lorlenix.sdk.user.login.visitor;

import com.lorlenix.sdk.base.BasePresenter;

public class VisitorRegisterPresenter implements BasePresenter {

    private final VisitorRegisterFragment view;
    private final VisitorRegisterModel model;

    public VisitorRegisterPresenter(VisitorRegisterFragment view, VisitorRegisterModel model) {
        this.view = view;
        this.model = model;
        view.setPresenter(this);
    }
}
