/*
 * Implements the search-menu binding, which has no data expressions. It takes the container from
 * slot 0 of the view array and tags the root with itself; its executeBindings only clears the
 * pending flag.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.R;

public class ContainerBindingImpl extends ContainerBinding {
  public long mDirtyFlags = -1L;

  public ContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 1, null));
  }

  private ContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayoutCompat) bindings[0]
        );
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // The lone initial bit keeps hasPendingBindings true until the first executeBindings pass
        // clears it. After that, nothing in this class sets a bit again.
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
    // With no observed fields, every change notice is refused.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
