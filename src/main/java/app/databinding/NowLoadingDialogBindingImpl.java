/*
 * Implements the loading dialog binding, which has nothing to bind. The constructor clears the tag
 * on the root LinearLayout from slot 0, tags the root with itself and marks one initial pass,
 * which executeBindings spends by clearing the flags.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.dialogs.nowloading.NowLoadingDialogViewModel;

public class NowLoadingDialogBindingImpl extends NowLoadingDialogBinding {
  public long mDirtyFlags = -1L;

  public NowLoadingDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot, the root, so no id map is needed.
    this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 1, null));
  }

  private NowLoadingDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // hasPendingBindings reports true from here until that first pass.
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

  /**
   * Ignores the model and schedules nothing.
   */
  @Override
  public void setViewModel(NowLoadingDialogViewModel viewModel) {
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
