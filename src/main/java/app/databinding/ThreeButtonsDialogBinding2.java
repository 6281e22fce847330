/*
 * Binds the three-button dialog layout, whose view model supplies no values to the views. The
 * constructor passes the negative, neutral and positive buttons from slots 3, 1 and 2 to the
 * ThreeButtonsDialogBinding base. It then registers itself on the root and schedules one pass,
 * which only clears the dirty flags. setViewModel ignores its argument, so no later pass is
 * requested from here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.dialogs.threebuttonsdialog.ThreeButtonsDialogViewModel;

public class ThreeButtonsDialogBinding2 extends ThreeButtonsDialogBinding {

    /**
     * Slot 0 is the root LinearLayout; the three button ids take slots 1 to 3.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.neutral_button, 1);
        viewIdIndexes.put(R.id.positive_button, 2);
        viewIdIndexes.put(R.id.negative_button, 3);
    }

    public ThreeButtonsDialogBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 4, viewIdIndexes));
    }
    private ThreeButtonsDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[1]
            , (Button) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves only the initial-binding bit set, so hasPendingBindings stays true until the
        // first pass clears it.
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
    public void setViewModel(ThreeButtonsDialogViewModel ViewModel) {
    }
    // dirty flag: 0x2L requests the initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
