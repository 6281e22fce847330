/*
 * Forwards each LiveData change to PartsHeaderBinder.putDefault under a key picked by the
 * constructor index. Index 0 sends the value as "resolPoint", and any other index sends it as
 * "earnHealthPointImageId". Both branches cast to Integer, so a value of another type throws
 * ClassCastException. A null value fails Intrinsics' not-null check before the binder is reached.
 */
package parts.header.support;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderFragment;

public final class HealthPointObserver implements Observer<Object> {
    /**
     * bindArguments passes 0 when observing the resolPoint LiveData and 1 when observing
     * earnHealthPointImageId.
     */
    public final int index;
    public final PartsHeaderBinder binder;
    public final PartsHeaderFragment fragment;

    public HealthPointObserver(PartsHeaderBinder partsHeaderBinder, PartsHeaderFragment partsHeaderFragment, int n) {
        this.index = n;
        this.binder = partsHeaderBinder;
        this.fragment = partsHeaderFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.index) {
            case 0: {
                Integer value = (Integer) object;
                Intrinsics.checkNotNullParameter(this.binder, "this$0");
                Intrinsics.checkNotNullParameter(this.fragment, "$fm");
                Intrinsics.checkNotNullExpressionValue(value, "it");
                this.binder.putDefault(this.fragment, "resolPoint", value);
                return;
            }
            default: {
                Integer value = (Integer) object;
                Intrinsics.checkNotNullParameter(this.binder, "this$0");
                Intrinsics.checkNotNullParameter(this.fragment, "$fm");
                Intrinsics.checkNotNullExpressionValue(value, "it");
                this.binder.putDefault(this.fragment, "earnHealthPointImageId", value);
                return;
            }
        }
    }
}
