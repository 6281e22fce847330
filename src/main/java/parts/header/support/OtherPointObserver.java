/*
 * Forwards LiveData changes to PartsHeaderBinder.putDefault under a key picked by the constructor
 * index. Index 0 sends an Integer as "otherPoint", and any other index sends a Boolean as
 * "cafeOnlineVisible". A mismatched type throws ClassCastException, and a null fails Intrinsics'
 * not-null check, so the binder gets only non-null data from here.
 */
package parts.header.support;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderFragment;

public final class OtherPointObserver implements Observer<Object> {
    /**
     * bindArguments uses 0 on the other-point LiveData and 1 on cafeOnlineVisible.
     */
    public final int index;
    public final PartsHeaderBinder binder;
    public final PartsHeaderFragment fragment;

    public OtherPointObserver(PartsHeaderBinder partsHeaderBinder, PartsHeaderFragment partsHeaderFragment, int n) {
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
                this.binder.putDefault(this.fragment, "otherPoint", value);
                return;
            }
            default: {
                Boolean value = (Boolean) object;
                Intrinsics.checkNotNullParameter(this.binder, "this$0");
                Intrinsics.checkNotNullParameter(this.fragment, "$fm");
                Intrinsics.checkNotNullExpressionValue(value, "it");
                this.binder.putDefault(this.fragment, "cafeOnlineVisible", value);
                return;
            }
        }
    }
}
