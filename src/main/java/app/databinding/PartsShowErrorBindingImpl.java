/*
 * Binds the error part layout, in which no view takes a value from the view model. The constructor
 * takes the container from slot 0 and errorText from slot 1, registers itself on the root and
 * schedules one pass. executeBindings then only clears the flags. setViewModel drops its argument,
 * so no later pass is requested from here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsShowErrorViewModel;

public class PartsShowErrorBindingImpl extends PartsShowErrorBindingBase {

    /**
     * Only errorText is keyed by view id, to slot 1; slot 0 feeds the container field.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.errorText, 1);
    }

    public PartsShowErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 2, viewIdIndexes));
    }
    private PartsShowErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones field initializer, which has already run by this point, and leaves
        // only bit 0x2 set for the first pass.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(PartsShowErrorViewModel ViewModel) {
    }
    // dirty flag: 0x2L requests the initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
