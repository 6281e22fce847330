/*
 * Implements the password confirmation binding. The constructor reads the root and two fragment
 * containers by slot, tags the root with itself and marks the initial pass; setViewModel adds the
 * view-model bit. executeBindings sets the title only on the initial pass and sets step 0 on every
 * pass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.passwordconfirmation.PartsPasswordConfirmationViewModel;

import bindingadapter.BindingAdapters;

public class PasswordConfirmationBindingImpl extends PasswordConfirmationBinding {
  // 0x1: view model set, 0x2: initial binding
  public long mDirtyFlags = -1L;

  public PasswordConfirmationBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There is no id map: all three slots, 0 to 2, hold views the constructor reads and clears
    // tags on.
    this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 3, null));
  }

  private PasswordConfirmationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FragmentContainerView) bindings[1]
        , (FragmentContainerView) bindings[2]
        );
    this.firstFragment.setTag(null);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    this.secondFragment.setTag(null);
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

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(PartsPasswordConfirmationViewModel viewModel) {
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
    PartsPasswordConfirmationViewModel viewModel = mViewModel;
    // The title text is looked up from the first container's resources only when the initial bit
    // 0x2 is set.
    if ((dirtyFlags & 0x2L) != 0) {
        BindingAdapters.setTitle(this.firstFragment, this.firstFragment.getResources().getString(R.string.app_password_confirmation));
    }
    // The step is the constant 0 whichever bit is set, so a setViewModel after the first pass,
    // with flags 0x1, sets it to 0 again.
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setStep(this.secondFragment, 0);
    }
  }
}
