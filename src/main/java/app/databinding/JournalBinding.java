/*
 * Binds the journal layout to a PartsJournalViewModel: it holds two fragment containers, tracks
 * pending work in a bit mask, and on each rebind pushes the view model's page code into the detail
 * container. Bit 0x1 marks a new view model from setViewModel, and bit 0x2 marks the first full
 * bind set by the constructor. executeBindings takes both bits and clears them.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.journal.PartsJournalViewModel;

public class JournalBinding extends PartsJournalBinding {
    /**
     * Bit mask of pending updates. Every read and write goes through synchronized (this), so a
     * setter and executeBindings cannot lose each other's bits.
     */
    public long mDirtyFlags = -1L;

    public JournalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 3, null));
    }

    // Views are mapped once and handed over as an array.
    private JournalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1], (FragmentContainerView) bindings[2]);

        listFragment.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        detailFragment.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Only the first-bind bit is set, so the first pass also applies the label, which
            // later passes skip.
            mDirtyFlags = 2;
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
        int viewModelPageCode = 0;
        PartsJournalViewModel viewModel = this.viewModel;

        // Mask 3 covers both bits. With no view model the page code stays 0, and that 0 is still
        // bound. Example: after setViewModel the mask is 0x1; 0x1 & 3 is nonzero, so the page code
        // is reread and rebound, while 0x1 & 2 is zero and the label step is skipped.
        if ((dirtyFlags & 3) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageCode
                    viewModelPageCode = viewModel.getPageCode();
                }
        }
        if ((dirtyFlags & 3) != 0) {
            bindingadapter.BindingAdapters.bindBoolean(this.listFragment, false);
            bindingadapter.BindingAdapters.bindPageCode(this.detailFragment, viewModelPageCode);
        }
        if ((dirtyFlags & 2) != 0) {
            bindingadapter.BindingAdapters.bindLabel(this.listFragment, this.listFragment.getResources().getString(R.string.app_journal));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so there are no observed fields to react
        // to.
        return false;
    }

    @Override
    public void setViewModel(PartsJournalViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
