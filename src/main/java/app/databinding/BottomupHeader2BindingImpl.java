/*
 * Keeps a header's title text in step with a title LiveData taken from its view model. The
 * constructor, setViewModel and the LiveData observer only set bits in mDirtyFlags under the
 * binding's lock and ask for a rebind. executeBindings later reads and clears those bits,
 * re-registers the current title LiveData as local field 0, and writes its value through
 * TextBindingAdapter.setText. Every bit that can be set falls inside the 0x7 mask, so any of these
 * events rebinds the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader2.PartsBottomupHeader2ViewModel;

import adapters.TextBindingAdapter;

public class BottomupHeader2BindingImpl extends PartsBottomupHeader2Binding {

    /**
     * Maps the close button's view id to index 2, where the private constructor reads it as a
     * FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_close, 2);
    }

    public BottomupHeader2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 3, sViewsWithIds));
    }
    private BottomupHeader2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed title LiveData, and index 1 of
        // the array holds the title text view.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Starting from 0x4 makes the first executeBindings bind the title even before any
                // view model is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setViewModel(PartsBottomupHeader2ViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 records a new view model, so the next pass registers that model's title
            // LiveData in place of the old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData viewModelTitle = (androidx.lifecycle.MutableLiveData) object;
        // Only fieldId 0 marks the title dirty; any other id returns false without scheduling
        // work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change that arrives during a pass sets fresh bits
            // and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        PartsBottomupHeader2ViewModel viewModel = this.viewModel;
        long bindFlags = dirtyFlags & 0x7L;
        String viewModelTitleValue = null;

        if (bindFlags != 0) {
                LiveData viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                // When there is no view model or no title, this passes null and drops any earlier
                // registration.
                updateLiveDataRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleValue = (String) viewModelTitle.getValue();
                }
        }
        if (bindFlags != 0) {
            TextBindingAdapter.setText(this.titleText, viewModelTitleValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
