/*
 * Success callback that LoadCafePointInitAction wraps in CafePointEntryInfoSuccess. Unlike the
 * entry path it carries no edit mode, so the apply screen gets an empty argument bundle.
 */
package mypage.actions;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryinfo.CafePointEntryInfoResponse;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageFragment;

import androidx.core.os.BundleKt;
import app.zallavik.PartsZallaVikApplyFragment;
import app.ui.base.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Success callback for the cafe point init request. It only null-checks the response, opens
 * PartsZallaVikApplyFragment with BundleKt.bundleOf(), and then hides the loading indicator.
 */
public final class CafePointInfoLoadedAction extends Lambda implements Function1 {
    public final MyPageFragment fragment;

    @Override
    public Object invoke(Object obj) {
        // A value of another type fails the cast before the null check; the response contents are
        // never read.
        Intrinsics.checkNotNullParameter((CafePointEntryInfoResponse) obj, "it");
        this.fragment.showBottomUpScreen(new PartsZallaVikApplyFragment(), BundleKt.bundleOf(), true);
        MyPageFragment myPageFragment = this.fragment;
        int i = MyPageFragment.defaultCode;
        myPageFragment.hideLoading();
        return Unit.INSTANCE;
    }

    public CafePointInfoLoadedAction(MyPageFragment myPageFragment) {
        super(1);
        this.fragment = myPageFragment;
    }
}
