/*
 * Acts as a Kotlin two-argument callback. It passes its first argument to setScreenWidth on the
 * held view model, then rebuilds the header's dummy area through
 * PartsHeaderFragment.refreshDummyArea with that view model, the callback and the fragment. The
 * second argument is unboxed and discarded, so a null there throws NullPointerException.
 */
package parts.header.support;

import kotlin.jvm.internal.Intrinsics;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class ScreenUpdater extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {
    public final PartsHeaderViewModel model;
    public final Function0<Unit> callback;
    public final PartsHeaderFragment fragment;

    /**
     * The parameter order here is view model, callback, then fragment, unlike the other width
     * updaters, which take the fragment first.
     */
    public ScreenUpdater(PartsHeaderViewModel partsHeaderViewModel, Function0<Unit> function0, PartsHeaderFragment partsHeaderFragment) {
        super(2);
        this.model = partsHeaderViewModel;
        this.callback = function0;
        this.fragment = partsHeaderFragment;
    }

    @Override
    public Unit invoke(Integer object, Integer object2) {
        int n = ((Number) object).intValue();
        ((Number) object2).intValue();
        Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("dummyScreen:", n), "msg");
        this.model.setScreenWidth(n);
        PartsHeaderFragment.refreshDummyArea(this.model, this.callback, this.fragment);
        return Unit.INSTANCE;
    }
}
