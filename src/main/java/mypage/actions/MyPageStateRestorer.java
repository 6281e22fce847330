/*
 * ArgumentStore for the my page screen. It declares five argument keys with their types, can
 * pre-fill the four boolean keys, and copies saved values from a Bundle into MyPageViewModel. A
 * value missing from the bundle, or a null bundle, falls back to a default rather than failing, so
 * each of the five view model fields is assigned.
 */
package mypage.actions;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import app.outline.Outlines;
import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;

import androidx.lifecycle.ViewModel;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageViewModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MyPageStateRestorer extends ArgumentStore {
    /**
     * Shared key-to-type table returned by getConfiguration; bundleToWebview is the only
     * Bundle-typed key.
     */
    public static final Map<String, ArgumentType> ARG_TYPES = MapsKt.mapOf(new Pair("bundleToWebview", ArgumentType.BUNDLE), new Pair("isTransToResolPointList", ArgumentType.BOOLEAN), new Pair("isTransToOtherPointList", ArgumentType.BOOLEAN), new Pair("isTransToMailMagazine", ArgumentType.BOOLEAN), new Pair("isTransToCafeOnlineApplyList", ArgumentType.BOOLEAN));

    public MyPageStateRestorer(boolean z, boolean z2, boolean z3, boolean z4, Bundle bundle, int i) {
        putBoolean("isTransToResolPointList", z, null);
        putBoolean("isTransToOtherPointList", z2, null);
        putBoolean("isTransToMailMagazine", z3, null);
        putBoolean("isTransToCafeOnlineApplyList", z4, null);
    }

    /**
     * Keys map to fields as follows: isTransToResolPointList sets isDialogShowing,
     * isTransToOtherPointList sets isBusy, isTransToMailMagazine sets isRefreshing, and
     * isTransToCafeOnlineApplyList sets isLoginChecked. For example, a bundle holding only
     * isTransToMailMagazine = true makes isRefreshing true, sets the other three to false, and
     * leaves the webview bundle empty.
     */
    @Override
    public void bindArguments(BaseFragment<?> fragment, ViewModel viewModel, Bundle bundle) {
        Boolean bool;
        Boolean bool2;
        Boolean bool3;
        Boolean bool4;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        MyPageViewModel myPageViewModel = (MyPageViewModel) viewModel;
        Bundle bundle2 = null;
        if (bundle != null) {
            bundle2 = (Bundle) getFromBundle("bundleToWebview", bundle);
        }
        // An absent webview bundle becomes a fresh empty Bundle, so the view model is not handed
        // null here.
        myPageViewModel.setBundleToWebview(bundle2 == null ? BundleKt.bundleOf() : bundle2);
        if (bundle == null || (bool4 = (Boolean) getFromBundle("isTransToResolPointList", bundle)) == null) {
            bool = Boolean.FALSE;
        } else {
            bool = bool4;
        }
        myPageViewModel.isDialogShowing = bool.booleanValue();
        if (bundle == null || (bool3 = (Boolean) getFromBundle("isTransToOtherPointList", bundle)) == null) {
            bool2 = Boolean.FALSE;
        } else {
            bool2 = bool3;
        }
        myPageViewModel.isBusy = bool2.booleanValue();
        // bool2 is reused, but each condition reassigns or defaults it before it is read, so no
        // value carries over between keys.
        if (bundle == null || (bool2 = (Boolean) getFromBundle("isTransToMailMagazine", bundle)) == null) {
            bool2 = Boolean.FALSE;
        }
        myPageViewModel.isRefreshing = bool2.booleanValue();
        if (bundle == null || (bool2 = (Boolean) getFromBundle("isTransToCafeOnlineApplyList", bundle)) == null) {
            bool2 = Boolean.FALSE;
        }
        myPageViewModel.isLoginChecked = bool2.booleanValue();
    }

    public MyPageStateRestorer() {
    }

    public MyPageStateRestorer(boolean z, boolean z2, boolean z3, boolean z4) {
        // Delegates with no Bundle and zero.
        this(z, z2, z3, z4, null, 0);
    }

    @Override
    public Map<String, ArgumentType> getConfiguration() {
        return ARG_TYPES;
    }

    @Override
    public void putDefault(BaseFragment<?> fragment, String key, Object value) {
        // Only validates its arguments; nothing is stored.
        Outlines.checkNotNullParameters(fragment, "fragment", key, "key", value, "data");
    }
}
