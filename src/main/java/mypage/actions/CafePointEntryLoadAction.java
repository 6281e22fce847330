/*
 * Zero-argument callback that starts the cafe point entry request for MyPageFragment. Invoking it
 * first launches ClearInternalFilesAltCoroutine on the IO dispatcher in the fragment's lifecycle
 * scope and does not wait for it. It then null-checks the captured values and passes them to the
 * view model's HTTP repository, running in the view model's scope. A successful response goes to
 * CafePointEntryInfoSuccess, together with editMode and an OpenWithShowModeOnResponse. Alert-type
 * outcomes go to one shared PointAlertAction through two wrappers, and a thrown error reaches
 * ShowSimpleDialogAltAction through ErrorDismissAction.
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

public final class CafePointEntryLoadAction extends Lambda<Unit> implements Function0<Unit> {
    public final MyPageFragment fragment;
    /**
     * Boxed as received; it is unboxed into a local at the start of invoke, so a null here throws
     * there, after the file clean-up has already been launched.
     */
    public final Long entryId;
    public final String menuCd1;
    public final String menuCd2;
    public final String menuCd3;
    public final String pointSt;
    public final String pointEd;
    /**
     * Follows the same unboxing rule as entryId, and fails the same way on null.
     */
    public final Long pointNo;
    public final String sttCd;
    public final String facNo;
    public final String roomNo;
    public final String fundCd;
    public final String menuNo;
    public final String menuTyp;
    public final String menuCd0;
    public final String tckKb;
    /**
     * Only the success path reads this: OpenWithShowModeOnResponse turns it into a showMode flag
     * that is true only for the exact text "0".
     */
    public final String editMode;

    @Override
    public Unit invoke() {
        // Runs alongside the request below: the request does not wait for the deletion, and a
        // later failed null check does not cancel this launch.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearInternalFilesAltCoroutine(this.fragment, null));
        MyPageFragment myPageFragment = this.fragment;
        int i = MyPageFragment.defaultCode;
        MyPageViewModel viewModel = myPageFragment.getViewModel();
        long l = this.entryId;
        String str = this.menuCd1;
        String str2 = this.menuCd2;
        String str3 = this.menuCd3;
        String str4 = this.pointSt;
        String str5 = this.pointEd;
        long l2 = this.pointNo;
        String str6 = this.sttCd;
        String str7 = this.facNo;
        String str8 = this.roomNo;
        String str9 = this.fundCd;
        String str10 = this.menuNo;
        String str11 = this.menuTyp;
        String str12 = this.menuCd0;
        String str13 = this.tckKb;
        String str14 = this.editMode;
        OpenWithShowModeOnResponse openWithShowModeOnResponse = new OpenWithShowModeOnResponse(this.fragment, str14);
        PointAlertAction pointAlertAction = new PointAlertAction(this.fragment);
        ShowSimpleDialogAltAction showSimpleDialogAltAction = new ShowSimpleDialogAltAction(this.fragment);
        Objects.requireNonNull(viewModel);
        // Every captured string must be non-null; the first null stops invoke with an exception
        // before the repository call, so no request is sent and none of the handlers run.
        Intrinsics.checkNotNullParameter(str, "menuCd1");
        Intrinsics.checkNotNullParameter(str2, "menuCd2");
        Intrinsics.checkNotNullParameter(str3, "menuCd3");
        Intrinsics.checkNotNullParameter(str4, "pointSt");
        Intrinsics.checkNotNullParameter(str5, "pointEd");
        Intrinsics.checkNotNullParameter(str6, "sttCd");
        Intrinsics.checkNotNullParameter(str7, "facNo");
        Intrinsics.checkNotNullParameter(str8, "roomNo");
        Intrinsics.checkNotNullParameter(str9, "fundCd");
        Intrinsics.checkNotNullParameter(str10, "menuNo");
        Intrinsics.checkNotNullParameter(str11, "menuTyp");
        Intrinsics.checkNotNullParameter(str12, "menuCd0");
        Intrinsics.checkNotNullParameter(str13, "tckKb");
        Intrinsics.checkNotNullParameter(str14, "editMode");
        // pointAlertAction is shared by both alert wrappers, so either route ends in the same
        // critical-dialog, navigation, common-dialog or logout logic.
        viewModel.getHttpRepository().CafePointEntryInfo(ViewModelKt.getViewModelScope(viewModel), l, str, str2, str3, str4, str5, l2, str6, str7, str8, str9, str10, str11, str12, str13, new CafePointEntryInfoSuccess(str14, viewModel, openWithShowModeOnResponse), new PointAlertCallback(pointAlertAction), new PointAlertErrorCallback(pointAlertAction), new ErrorDismissAction(showSimpleDialogAltAction));
        return Unit.INSTANCE;
    }

    public CafePointEntryLoadAction(MyPageFragment myPageFragment, Long l, String str, String str2, String str3, String str4, String str5, Long l2, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14) {
        super(0);
        this.fragment = myPageFragment;
        this.entryId = l;
        this.menuCd1 = str;
        this.menuCd2 = str2;
        this.menuCd3 = str3;
        this.pointSt = str4;
        this.pointEd = str5;
        this.pointNo = l2;
        this.sttCd = str6;
        this.facNo = str7;
        this.roomNo = str8;
        this.fundCd = str9;
        this.menuNo = str10;
        this.menuTyp = str11;
        this.menuCd0 = str12;
        this.tckKb = str13;
        this.editMode = str14;
    }
}
