/*
 * Binds the point entry layout to a PartsZallaVikPointViewModel, turning its pointSelected
 * LiveData into whether the point edit text can be tapped, focused and shows a cursor.
 * pointSelected is observed under local field id 0. A change to it sets bit 0x1 through
 * onFieldChange, setViewModel sets 0x2, and the constructor sets 0x4 for the first bind.
 * executeBindings takes the mask under the lock and reapplies the four edit text properties when
 * any of the three bits is set.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikPointViewModel;
import com.dranora.w7.membersnaviandroidapp.views.BlueSmallButton;

public class ZallaVikPointBinding extends PartsZallaVikPointBinding {
    /**
     * Pairs the four ids with slots 2 to 5. Slot 1 is the edit text and slot 0 is the root, six
     * slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_menu_name, 2);
        sViewsWithIds.put(R.id.show_detail_button, 3);
        sViewsWithIds.put(R.id.tv_point_rate, 4);
        sViewsWithIds.put(R.id.tv_limit_info, 5);
    }

    public ZallaVikPointBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 6, sViewsWithIds));
    }

    // Views are mapped once and handed over as an array.
    private ZallaVikPointBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for pointSelected. Arguments follow the base constructor's
        // order: slot 1 edit text, slot 3 button, then the text views in slots 5, 2 and 4.
        super(bindingComponent, root, 1, (AppCompatEditText) bindings[1], (BlueSmallButton) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);

        pointEditText.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PartsZallaVikPointViewModel viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxToViewModelPointSelected = false;
        java.lang.Boolean viewModelPointSelectedGet = null;

        // Mask 7 covers all three bits, so any pending change rereads the value and re-registers
        // the observer on the current LiveData.
        if ((dirtyFlags & 7) != 0) {
            // read viewModel.pointSelected.get()
            LiveData viewModelPointSelectedGetBn = null;
            if (viewModel != null) {
                viewModelPointSelectedGetBn = viewModel.pointSelected;
            }
            updateLiveDataRegistration(0, viewModelPointSelectedGetBn);

            if (viewModelPointSelectedGetBn != null) {
                viewModelPointSelectedGet = (java.lang.Boolean) viewModelPointSelectedGetBn.getValue();
            }

            // safeUnbox turns a null value, a null LiveData or a missing view model into false,
            // which leaves the field uneditable.
            androidxDatabindingViewDataBindingSafeUnboxToViewModelPointSelected = ViewDataBinding.safeUnbox(viewModelPointSelectedGet);
        }
        if ((dirtyFlags & 7) != 0) {
            // All four properties take one value, so the field is either fully editable or not.
            // With true it can be tapped and focused by touch, and it shows a cursor.
            this.pointEditText.setClickable(androidxDatabindingViewDataBindingSafeUnboxToViewModelPointSelected);
            this.pointEditText.setCursorVisible(androidxDatabindingViewDataBindingSafeUnboxToViewModelPointSelected);
            this.pointEditText.setFocusable(androidxDatabindingViewDataBindingSafeUnboxToViewModelPointSelected);
            this.pointEditText.setFocusableInTouchMode(androidxDatabindingViewDataBindingSafeUnboxToViewModelPointSelected);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelPointSelected((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPointSelected(androidx.lifecycle.MutableLiveData ViewModelPointSelected, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true so that a rebind is requested; any other id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void setViewModel(PartsZallaVikPointViewModel ViewModel) {
        // The field is written before the bit is set, so the next pass reads the new model and
        // moves the observer to its pointSelected.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
