/*
 * Error fallback reached from LoadCafePointInitAction through ErrorDismissAction.
 */
package mypage.actions;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageFragment;

import app.dialog.network.DialogFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowSimpleDialogAction extends Lambda implements Function0 {
    public final MyPageFragment fragment;

    @Override
    public Object invoke() {
        MyPageFragment myPageFragment = this.fragment;
        int i = MyPageFragment.defaultCode;
        // Hides the loading indicator first, then builds a DialogFactory dialog with a null second
        // argument and shows it.
        myPageFragment.hideLoading();
        DialogFactory.Companion.create(this.fragment, null).show();
        return Unit.INSTANCE;
    }

    public ShowSimpleDialogAction(MyPageFragment myPageFragment) {
        super(0);
        this.fragment = myPageFragment;
    }
}
