/*
 * Zero-argument callback that requests the initial cafe point entry data. It launches
 * ClearInternalFilesCoroutine on the IO dispatcher in the fragment's lifecycle scope without
 * waiting, then checks the five captured strings. It then calls the repository's init request in
 * the view model's scope. Success reaches CafePointInfoLoadedAction through
 * CafePointEntryInfoSuccess with a null first argument, alerts reach one PointAlertHandler through
 * two wrappers, and a thrown error reaches ShowSimpleDialogAction.
 */
package mypage.actions;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;

public final class LoadCafePointInitAction extends Lambda<Unit> implements Function0<Unit> {
    public final MyPageFragment fragment;
    public final String menuCode1;
    public final String menuCode2;
    public final String menuCode3;
    public final String pointSt;
    public final String pointEd;

    @Override
    public Unit invoke() {
        // Launched before the checks, so the deletion starts even when a null string stops the
        // request below.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearInternalFilesCoroutine(this.fragment, null));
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
        Objects.requireNonNull(viewModel);
        // A null string throws here, before any request is sent; none of the handlers then run.
        Intrinsics.checkNotNullParameter(str, "menuCode1");
        Intrinsics.checkNotNullParameter(str2, "menuCode2");
        Intrinsics.checkNotNullParameter(str3, "menuCode3");
        Intrinsics.checkNotNullParameter(str4, "pointSt");
        Intrinsics.checkNotNullParameter(str5, "pointEd");
        // Unlike the entry request, no edit mode is passed, so the screen opened on success
        // receives no showMode argument.
        viewModel.getHttpRepository().CafePointEntryInitInfo(ViewModelKt.getViewModelScope(viewModel), str, str2, str3, str4, str5, new CafePointEntryInfoSuccess(null, viewModel, cafePointInfoLoadedAction), new PointAlertCallback(pointAlertHandler), new PointAlertErrorCallback(pointAlertHandler), new ErrorDismissAction(showSimpleDialogAction));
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
