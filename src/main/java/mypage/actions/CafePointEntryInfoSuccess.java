package mypage.actions;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryinfo.CafePointEntryInfoResponse;
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Success callback of the cafe point entry requests (entry info and init info). The loaded entry is
 * stored as the entry, the check copy and the edit copy that the apply screen reads, then the
 * response goes on to onResponse. editMode is the entry's edit mode ("0" shows it read-only), or
 * null for a new entry.
 */
public final class CafePointEntryInfoSuccess extends Lambda<Unit> implements Function1<Object, Unit> {
    public final String editMode;
    public final MyPageViewModel viewModel;
    public final Function1<Object, Unit> onResponse;

    public CafePointEntryInfoSuccess(String editMode, MyPageViewModel viewModel, Function1<Object, Unit> onResponse) {
        super(1);
        this.editMode = editMode;
        this.viewModel = viewModel;
        this.onResponse = onResponse;
    }

    @Override
    public Unit invoke(Object obj) {
        CafePointEntryInfoResponse response = (CafePointEntryInfoResponse) obj;
        Intrinsics.checkNotNullParameter(response, "it");
        // A new application (no edit mode): the apply form offers the menu search for its facility.
        if (this.editMode == null) response.setOpenMode("new");
        SharedPreferenceRepository preferences = this.viewModel.getSharedPreferenceRepository();
        preferences.putCafePointEntry(response);
        preferences.putCafePointEntryForCheck(response);
        preferences.putCafePointEntryEdited(response);
        this.onResponse.invoke(response);
        return Unit.INSTANCE;
    }
}
