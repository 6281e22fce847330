package mypage.actions;

import androidx.core.os.BundleKt;
import app.zallavik.PartsZallaVikApplyFragment;
import app.ui.base.BaseFragment;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens PartsZallaVikApplyFragment with BundleKt.bundleOf() and the default navigation options. It
 * then hides the loading indicator once navigation has been requested.
 */
public final class OpenDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final MyPageFragment fragment;

    @Override
    public Unit invoke() {
        this.fragment.showBottomUpScreen(new PartsZallaVikApplyFragment(), BundleKt.bundleOf(), true);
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
