/*
 * Success handler used by CafePointEntryLoadAction. It opens PartsZallaVikApplyFragment with a
 * showMode flag taken from the edit mode captured at construction, then hides the loading
 * indicator.
 */
package mypage.actions;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryinfo.CafePointEntryInfoResponse;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageFragment;

import androidx.core.os.BundleKt;
import app.zallavik.PartsZallaVikApplyFragment;
import app.ui.base.BaseFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenWithShowModeOnResponse extends Lambda implements Function1 {
    public final MyPageFragment fragment;
    public final String showMode;

    @Override
    public Object invoke(Object obj) {
        // The response is only cast and null-checked; none of its contents reach the new screen.
        Intrinsics.checkNotNullParameter((CafePointEntryInfoResponse) obj, "it");
        // An edit mode of exactly "0" puts showMode = true in the bundle; any other text, or null,
        // gives false.
        this.fragment.showBottomUpScreen(new PartsZallaVikApplyFragment(), BundleKt.bundleOf(new Pair("showMode", Intrinsics.areEqual(this.showMode, "0"))), true);
        MyPageFragment myPageFragment = this.fragment;
        int i = MyPageFragment.defaultCode;
        myPageFragment.hideLoading();
        return Unit.INSTANCE;
    }

    public OpenWithShowModeOnResponse(MyPageFragment myPageFragment, String str) {
        super(1);
        this.fragment = myPageFragment;
        this.showMode = str;
    }
}
