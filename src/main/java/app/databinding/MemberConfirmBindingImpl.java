/*
 * Implements the member confirmation binding. setViewModel stores the model, sets the view-model
 * bit and requests a rebind. executeBindings then reads the model's submitting state and step
 * number directly, without observing them, toggles the two labels' visibility and passes the step
 * to the fragment container.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.memberconfirm.PartsMemberConfirmViewModel;

import bindingadapter.BindingAdapters;

public class MemberConfirmBindingImpl extends MemberConfirmBinding {
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // The footer and the button are found by id in slots 4 and 5; the labels and the container in
    // slots 1 to 3 are not listed here.
    viewsWithIds.put(R.id.footer, 4);
    viewsWithIds.put(R.id.btn, 5);
  }

  // 0x1: view model set, 0x2: initial binding
  public long mDirtyFlags = -1L;

  public MemberConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots span indexes 0 to 5.
    this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 6, viewsWithIds));
  }

  private MemberConfirmBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[5]
        , (LinearLayoutCompat) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (FragmentContainerView) bindings[1]
        );
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    this.firstLabel.setTag(null);
    this.secondLabel.setTag(null);
    this.contentView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        mDirtyFlags = 0x2L;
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

  /**
   * There are no observed fields, so every change notice is refused.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(PartsMemberConfirmViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean submittingStateGetValueViewMod2 = false;
    int firstLabelVisibility = 0;
    PartsMemberConfirmViewModel viewModel = mViewModel;
    int submittingStateGetValueViewModelVi1 = 0;
    int secondLabelVisibility = 0;
    boolean submittingStateGetValue = false;

    // Without a view model the defaults stay, so both labels get visibility 0 (VISIBLE) and the
    // step is 0.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
        submittingStateGetValueViewMod2 = (java.lang.Boolean) viewModel.getSubmittingState().getValue();
        // The labels are opposites. Submitting true gives the first label 0 (VISIBLE) and the
        // second 8 (GONE); false gives the first GONE and the second VISIBLE.
        firstLabelVisibility = (submittingStateGetValueViewMod2) ? 0 : 8;
        submittingStateGetValueViewModelVi1 = viewModel.getStepNumber();
        submittingStateGetValue = (java.lang.Boolean) viewModel.getSubmittingState().getValue();
        secondLabelVisibility = (submittingStateGetValue) ? 8 : 0;
    }
    // Because nothing is registered for observation, a later change in submitting state or step
    // number reaches the views only on the next pass, for example after another setViewModel.
    if ((dirtyFlags & 0x3L) != 0) {
        this.firstLabel.setVisibility(firstLabelVisibility);
        this.secondLabel.setVisibility(secondLabelVisibility);
        BindingAdapters.setStep(this.contentView, submittingStateGetValueViewModelVi1);
    }
  }
}
