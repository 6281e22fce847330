/*
 * Implements the login FAQ binding, whose only data work is setting the FAQ title string on the
 * title container once. The constructor reads four views by slot, tags the root with itself and
 * marks the initial-binding bit. executeBindings consumes that bit on its first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.loginfaq.PartsLoginFaqViewModel;
import com.dranora.w7.membersnaviandroidapp.util.view.AnimatedExpandableListView;

import bindingadapter.BindingAdapters;

public class LoginFaqBindingImpl extends LoginFaqBinding {
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // The list and the other-info view sit in slots 2 and 3; the title container in slot 1 and the
    // root in slot 0 are not listed here.
    viewsWithIds.put(R.id.ex_list, 2);
    viewsWithIds.put(R.id.other_info, 3);
  }

  // 0x2: initial binding
  public long mDirtyFlags = -1L;

  public LoginFaqBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 4, viewsWithIds));
  }

  private LoginFaqBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // localFieldCount is 0 because nothing is observed.
    super(bindingComponent, root, 0,
        (AnimatedExpandableListView) bindings[2],
        (FragmentContainerView) bindings[1],
        (LinearLayoutCompat) bindings[3]
        );
    this.titleView.setTag(null);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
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

  /**
   * Ignores the model, so calling it sets no bit and triggers no rebind.
   */
  @Override
  public void setViewModel(PartsLoginFaqViewModel viewModel) {
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The title string is fetched from the view's resources on the initial pass only; later
    // passes, which nothing here schedules, would skip it.
    if ((dirtyFlags & 0x2L) != 0) {
        BindingAdapters.setTitle(this.titleView, this.titleView.getResources().getString(R.string.app_login_faq_title));
    }
  }
}
