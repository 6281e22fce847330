/*
 * Acts as a Kotlin two-argument callback. It passes its first argument to setOtherAreaWidth on the
 * held view model, then rebuilds the header's dummy area through
 * PartsHeaderFragment.refreshDummyArea with the same view model, callback and fragment. The second
 * argument is unboxed and discarded, so a null there throws NullPointerException.
 */
package parts.header.support;

import kotlin.jvm.internal.Intrinsics;
import app.ui.base.BaseFragment;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class OtherAreaUpdater extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {
    public final PartsHeaderViewModel model;
    public final Function0<Unit> callback;
    public final PartsHeaderFragment fragment;

    public OtherAreaUpdater(PartsHeaderFragment partsHeaderFragment, PartsHeaderViewModel partsHeaderViewModel, Function0<Unit> function0) {
        // Arity 2 is passed to Kotlin's Lambda base, matching the Function2 interface this class
        // implements.
        super(2);
        this.fragment = partsHeaderFragment;
        this.model = partsHeaderViewModel;
        this.callback = function0;
    }

    @Override
    public Unit invoke(Integer object, Integer object2) {
        int n = ((Number) object).intValue();
        ((Number) object2).intValue();
        BaseFragment<?> base = this.fragment;
        int marker = PartsHeaderFragment.DEFAULT_STATE;
        String tag = base.getTAG();
        Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("dummyOtherArea:", n), "msg");
        // The width is set before refreshDummyArea, so that call runs with the new width already
        // stored in the view model it receives.
        this.model.setOtherAreaWidth(n);
        PartsHeaderFragment.refreshDummyArea(this.model, this.callback, this.fragment);
        return Unit.INSTANCE;
    }
}
