/*
 * Builds a binding over a header layout whose title and back and close containers are handed to
 * the BottomupHeaderBinding constructor, with no data observed: j() reports no change for any
 * field, setViewModel drops its argument and c() only clears the dirty flags. The constructor
 * gathers views through ViewDataBinding.i, tags root with this binding, marks the initial-binding
 * bit and calls m().
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader.PartsBottomupHeaderViewModel;

public class BottomupHeaderBinding2 extends BottomupHeaderBinding {

    /**
     * Slots 1 to 3 hold the ids below and slot 0 is the root FrameLayout, which is why 4 is passed
     * as the slot count.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
    }

    public BottomupHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 4, sViewsWithIds));
    }
    private BottomupHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, btn_close (the close button
        // container), btn_back (the container shown with the back button), title, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The field initializer has already run once super returns, so this replaces its all-ones
        // value with the single initial-binding bit before m() is called.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        m();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean j(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void c() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setViewModel(PartsBottomupHeaderViewModel viewModel) {
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
