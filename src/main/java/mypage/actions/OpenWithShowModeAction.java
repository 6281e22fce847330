package mypage.actions;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageFragment;

import app.bundle.BundleFactory;
import app.zallavik.ZallaVikApplyFragment;
import app.ui.base.BaseFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens ZallaVikApplyFragment with a showMode flag, then hides the loading indicator.
 */
public final class OpenWithShowModeAction extends Lambda implements Function0 {
    public final MyPageFragment fragment;
    public final String showMode;

    @Override
    public Object invoke() {
        // The bundle holds a boolean. For example, "0" gives true, while "1" or null give false.
        BaseFragment.navigate$default(this.fragment, new ZallaVikApplyFragment(), BundleFactory.of(new Pair("showMode", Intrinsics.areEqual(this.showMode, "0"))), false, 4, null);
        MyPageFragment myPageFragment = this.fragment;
        int i = MyPageFragment.defaultCode;
        myPageFragment.hideLoading();
        return Unit.INSTANCE;
    }

    public OpenWithShowModeAction(MyPageFragment myPageFragment, String str) {
        super(0);
        this.fragment = myPageFragment;
        this.showMode = str;
    }
}
