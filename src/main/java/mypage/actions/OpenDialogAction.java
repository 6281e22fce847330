package mypage.actions;

import app.bundle.BundleFactory;
import app.zallavik.ZallaVikApplyFragment;
import app.ui.base.BaseFragment;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens ZallaVikApplyFragment with BundleFactory.of() and the default navigation options. It
 * then hides the loading indicator once navigation has been requested.
 */
public final class OpenDialogAction extends Lambda implements Function0 {
    public final MyPageFragment fragment;

    @Override
    public Object invoke() {
        BaseFragment.navigate$default(this.fragment, new ZallaVikApplyFragment(), BundleFactory.of(), false, 4, null);
        MyPageFragment myPageFragment = this.fragment;
        int i = MyPageFragment.defaultCode;
        myPageFragment.hideLoading();
        return Unit.INSTANCE;
    }

    public OpenDialogAction(MyPageFragment myPageFragment) {
        super(0);
        this.fragment = myPageFragment;
    }
}
