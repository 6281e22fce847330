package mypage.actions;

import app.common.Helpers;
import app.lifecycle.LifecycleUtils;
import app.viewmodel.FragmentResults;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;

/**
 * Sends the cafe point init request for three menu codes and a point range. Success, error,
 * failure and dismiss callbacks all act on this fragment.
 */
public final class LoadCafePointInitAction extends Lambda implements Function0 {
    public final MyPageFragment fragment;
    public final String menuCode1;
    public final String menuCode2;
    public final String menuCode3;
    public final String pointSt;
    public final String pointEd;

    @Override
    public Object invoke() {
        // File clearing runs on IO in the lifecycle scope and is not awaited, so it overlaps the
        // request below.
        Helpers.launch$default(LifecycleUtils.getLifecycleScope(this.fragment), Dispatchers.IO, 0, new ClearInternalFilesCoroutine(this.fragment, null), 2, null);
        MyPageFragment myPageFragment = this.fragment;
        int i = MyPageFragment.defaultCode;
        MyPageViewModel viewModel = myPageFragment.getViewModel();
        String str = this.menuCode1;
        String str2 = this.menuCode2;
        String str3 = this.menuCode3;
        String str4 = this.pointSt;
        String str5 = this.pointEd;
        CafePointInfoLoadedAction cafePointInfoLoadedAction = new CafePointInfoLoadedAction(this.fragment);
        PointAlertHandler pointAlertHandler = new PointAlertHandler(this.fragment);
        ShowSimpleDialogAction showSimpleDialogAction = new ShowSimpleDialogAction(this.fragment);
        // These checks run after file clearing has been launched. A null field throws here, and no
        // request is sent.
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(str, "menuCode1");
        Intrinsics.checkNotNullParameter(str2, "menuCode2");
        Intrinsics.checkNotNullParameter(str3, "menuCode3");
        Intrinsics.checkNotNullParameter(str4, "pointSt");
        Intrinsics.checkNotNullParameter(str5, "pointEd");
        // The request is tied to the view model scope. The error and failure callbacks share one
        // PointAlertHandler.
        viewModel.httpRepository.CafePointEntryInitInfo(FragmentResults.viewModelScope(viewModel), str, str2, str3, str4, str5, new CafePointInfoInitSuccess(viewModel, cafePointInfoLoadedAction), new CafePointInitError(pointAlertHandler), new CafePointInitFailure(pointAlertHandler), new ErrorDismissAction(showSimpleDialogAction));
        return Unit.INSTANCE;
    }

    public LoadCafePointInitAction(MyPageFragment myPageFragment, String str, String str2, String str3, String str4, String str5) {
        super(0);
        this.fragment = myPageFragment;
        this.menuCode1 = str;
        this.menuCode2 = str2;
        this.menuCode3 = str3;
        this.pointSt = str4;
        this.pointEd = str5;
    }
}
