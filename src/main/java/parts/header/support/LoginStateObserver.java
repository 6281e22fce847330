/*
 * Forwards LiveData changes to PartsHeaderBinder.putDefault, choosing the key by the constructor
 * index. Index 0 sends a Boolean as "isLogin", index 1 sends a Boolean as "otherPointVisible", and
 * any other index sends an Integer as "cafeOnlineImageId". bindArguments registers instances with
 * 0, 1 and 2 on the login state, otherPointVisible and cafeOnlineImageId LiveData. A value of the
 * wrong type throws ClassCastException, and a null fails Intrinsics' not-null check before the
 * binder runs.
 */
package parts.header.support;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderFragment;

public final class LoginStateObserver implements Observer<Object> {
    /**
     * Any value other than 0 or 1 falls to the Integer branch, so an instance built with such an
     * index on Boolean data throws ClassCastException.
     */
    public final int index;
    public final PartsHeaderBinder binder;
    public final PartsHeaderFragment fragment;

    public LoginStateObserver(PartsHeaderBinder partsHeaderBinder, PartsHeaderFragment partsHeaderFragment, int n) {
        this.index = n;
        this.binder = partsHeaderBinder;
        this.fragment = partsHeaderFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.index) {
            case 0: {
                Boolean value = (Boolean) object;
                Intrinsics.checkNotNullParameter(this.binder, "this$0");
                Intrinsics.checkNotNullParameter(this.fragment, "$fm");
                Intrinsics.checkNotNullExpressionValue(value, "it");
                this.binder.putDefault(this.fragment, "isLogin", value);
                return;
            }
            case 1: {
                Boolean value = (Boolean) object;
                Intrinsics.checkNotNullParameter(this.binder, "this$0");
                Intrinsics.checkNotNullParameter(this.fragment, "$fm");
                Intrinsics.checkNotNullExpressionValue(value, "it");
                this.binder.putDefault(this.fragment, "otherPointVisible", value);
                return;
            }
            default: {
                Integer value = (Integer) object;
                Intrinsics.checkNotNullParameter(this.binder, "this$0");
                Intrinsics.checkNotNullParameter(this.fragment, "$fm");
                Intrinsics.checkNotNullExpressionValue(value, "it");
                this.binder.putDefault(this.fragment, "cafeOnlineImageId", value);
                return;
            }
        }
    }
}
