package parts.header.support;

import androidx.lifecycle.u;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderFragment;

/**
 * One class serves two LiveData sources; index picks the key. 0 takes an Integer for resolPoint,
 * any other index an Integer for earnHealthPointImageId. A value of another type fails the cast.
 */
public final class HealthPointObserver implements u {
    public final int index;
    public final PartsHeaderBinder binder;
    public final PartsHeaderFragment fragment;

    public HealthPointObserver(PartsHeaderBinder partsHeaderBinder, PartsHeaderFragment partsHeaderFragment, int n) {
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
                this.binder.putDefault(this.fragment, "resolPoint", value);
                return;
            }
            default: {
                Integer value = (Integer) object;
                u8.i_2.e(this.binder, "this$0");
                u8.i_2.e(this.fragment, "$fm");
                u8.i_2.d(value, "it");
                this.binder.putDefault(this.fragment, "earnHealthPointImageId", value);
                return;
            }
        }
    }
}
