package parts.header.support;

import androidx.lifecycle.u;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderFragment;

/**
 * index 0 takes an Integer for otherPoint; any other index takes a Boolean for cafeOnlineVisible.
 * The index must match the LiveData it observes or the cast fails.
 */
public final class OtherPointObserver implements u {
    public final int index;
    public final PartsHeaderBinder binder;
    public final PartsHeaderFragment fragment;

    public OtherPointObserver(PartsHeaderBinder partsHeaderBinder, PartsHeaderFragment partsHeaderFragment, int n) {
        this.index = n;
        this.binder = partsHeaderBinder;
        this.fragment = partsHeaderFragment;
    }

    @Override
    public final void g(Object object) {
        switch (this.index) {
            case 0: {
                Integer value = (Integer) object;
                u8.i_2.e(this.binder, "this$0");
                u8.i_2.e(this.fragment, "$fm");
                u8.i_2.d(value, "it");
                this.binder.putDefault(this.fragment, "otherPoint", value);
                return;
            }
            default: {
                Boolean value = (Boolean) object;
                u8.i_2.e(this.binder, "this$0");
                u8.i_2.e(this.fragment, "$fm");
                u8.i_2.d(value, "it");
                this.binder.putDefault(this.fragment, "cafeOnlineVisible", value);
                return;
            }
        }
    }
}
