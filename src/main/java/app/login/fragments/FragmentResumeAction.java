/*
 * Function object bound to one LoginFragment that resets the login screen's visible state and then
 * opens the dialog built by DialogFactory with a null second argument, shown in the parent.
 */
package app.login.fragments;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Clears the header, hides loading, then shows the offline dialog, in that order.
 */
public final class FragmentResumeAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoginFragment fragment;

    public FragmentResumeAction(LoginFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // Widened to BaseFragment because clearHeaderLogin is called through the base type.
        app.ui.base.BaseFragment baseFragment = this.fragment;
        baseFragment.clearHeaderLogin();
        this.fragment.hideLoading();
        app.dialog.network.DialogFactory.Companion
                .newInstance(this.fragment, null)
                .showInParent();
        return Unit.INSTANCE;
    }
}
