package app.login.fragments;

import h8.UnitResult;

import t8.Function0;

import u8.LambdaBase;

/**
 * Clears the header, hides loading, then dismisses this fragment's dialog, in that order.
 */
public final class FragmentResumeAction extends LambdaBase implements Function0 {
    public final LoginFragment fragment;

    public FragmentResumeAction(LoginFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        app.ui.base.BaseFragment baseFragment = this.fragment;
        int zeroFlag = LoginFragment.ZERO_FLAG;
        baseFragment.clearHeaderLogin();
        this.fragment.hideLoading();
        w6.DialogFactory.companion
                .getInstance(this.fragment, (Object)null)
                .dismiss();
        return UnitResult.INSTANCE;
    }
}
