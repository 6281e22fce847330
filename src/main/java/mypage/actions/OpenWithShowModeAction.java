/*
 * Zero-argument form of the apply-screen opener, bound to one fragment and one mode string at
 * construction.
 */
package mypage.actions;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageFragment;

import androidx.core.os.BundleKt;
import app.zallavik.PartsZallaVikApplyFragment;
import app.ui.base.BaseFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens PartsZallaVikApplyFragment with a showMode flag, then hides the loading indicator.
 */
public final class OpenWithShowModeAction extends Lambda<Unit> implements Function0<Unit> {
    public final MyPageFragment fragment;
    public final String showMode;

    @Override
    public Unit invoke() {
        // The flag is true only when showMode equals "0" exactly; "1", "00" or null all give
        // false, because Intrinsics.areEqual handles null.
        this.fragment.showBottomUpScreen(new PartsZallaVikApplyFragment(), BundleKt.bundleOf(new Pair("showMode", Intrinsics.areEqual(this.showMode, "0"))), true);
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
