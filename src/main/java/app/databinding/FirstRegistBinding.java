/*
 * Binds a registration layout to PartsFirstRegistViewModel: it shows one of two labels depending
 * on the model's submitting state and passes the model's step number to BindingAdapters.bindStep.
 * Bit 0 of mDirtyFlags marks a new model and bit 1 marks the initial bind. The constructor and
 * setViewModel set these bits, and c() takes and clears them under the object lock before it
 * touches any view. j() always returns false, so changes inside the model mark nothing dirty.
 * Within this class, only a new setViewModel call marks the model dirty after construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import bindingadapter.BindingAdapters;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.firstregist.PartsFirstRegistViewModel;

public class FirstRegistBinding extends PartsFirstRegistBinding {

    /**
     * Maps views that have an id but no bound expression to slots in the bindings array: footer
     * goes to slot 4 and btn to slot 5, out of the 6 slots the public constructor asks for.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer, 4);
        sViewsWithIds.put(R.id.btn, 5);
    }

    public FirstRegistBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 6 must cover the highest slot that sViewsWithIds or the casts below use, which
        // is 5.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 6, sViewsWithIds));
    }
    private FirstRegistBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        // Clears the tags on the bound views and on the layout root in slot 0, then stores this
        // binding on the root under R.id.dataBinding.
        this.firstLabel.setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        this.secondLabel.setTag(null);
        this.fragmentContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the all-ones field initializer, which ran before this body, so the first
            // pass of c() sees only the initial-bind bit 0x2.
            mDirtyFlags = 0x2L;
        }
        m();
    }

    @Override
    public boolean e() {
        // The flags are read under the same lock that setViewModel and c() use to write them.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a bit set while views are
            // being updated survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model all three values stay 0, which equals View.VISIBLE, so both labels
        // show and bindStep receives step 0.
        int viewModelStepNumber = 0;
        int viewModelSubmittingStateGetValueViewVISIBLEViewGONE = 0;
        int viewModelSubmittingStateGetValueViewGONEViewVISIBLE = 0;
        com.dranora.w7.membersnaviandroidapp.fragments.bottomup.firstregist.PartsFirstRegistViewModel viewModel = mViewModel;

        // The mask 0x3 covers both flags, so the model is read on the first bind and after each
        // setViewModel call.
        if ((dirtyFlags & 0x3L) != 0) {

                    // submittingState is read directly, not observed; a null value throws
                    if (viewModel != null) {
                        // read viewModel.submittingState.getValue() ? View.VISIBLE : View.GONE
                        viewModelSubmittingStateGetValueViewVISIBLEViewGONE = ((viewModel.getSubmittingState().getValue()) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.stepNumber
                        viewModelStepNumber = viewModel.getStepNumber();
                        // read viewModel.submittingState.getValue() ? View.GONE : View.VISIBLE
                        viewModelSubmittingStateGetValueViewGONEViewVISIBLE = ((viewModel.getSubmittingState().getValue()) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.firstLabel.setVisibility(viewModelSubmittingStateGetValueViewVISIBLEViewGONE);
            this.secondLabel.setVisibility(viewModelSubmittingStateGetValueViewGONEViewVISIBLE);
            BindingAdapters.bindStep(this.fragmentContainer, viewModelStepNumber);
        }
    }

    @Override
    public boolean j(int localFieldId, Object object, int fieldId) {
        // No observable field is registered here, so no notification can set a dirty bit.
        return false;
    }

    @Override
    public void setViewModel(PartsFirstRegistViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 0 makes the next c() pass reread the submitting state and the step number from
            // the new model.
            mDirtyFlags |= 0x1L;
        }
        a(1);
        m();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): initial bind
    flag mapping end*/
}
