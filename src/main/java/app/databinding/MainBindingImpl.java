/*
 * Implements the main activity binding, which only locates views. Nine ids map to slots 1 to 9,
 * slot 0 is the root frame, and executeBindings merely clears the pending flag. The constructor
 * tags the root with itself and requests one bind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.activity.AppRootFrameLayout;
import com.dranora.w7.membersnaviandroidapp.activity.MainViewModel;

public class MainBindingImpl extends MainBinding {
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // Slot numbers here decide which constructor argument each view becomes. For example,
    // fragment_container_fade_area2 at slot 6 is passed as the second fade area.
    viewsWithIds.put(R.id.header_fragment, 1);
    viewsWithIds.put(R.id.main_nav_host, 2);
    viewsWithIds.put(R.id.tab_menu, 3);
    viewsWithIds.put(R.id.fragment_container_fade_area, 4);
    viewsWithIds.put(R.id.fragment_container_view, 5);
    viewsWithIds.put(R.id.fragment_container_fade_area2, 6);
    viewsWithIds.put(R.id.fragment_container_view2, 7);
    viewsWithIds.put(R.id.fragment_container_fade_area3, 8);
    viewsWithIds.put(R.id.fragment_container_view3, 9);
  }

  public long mDirtyFlags = -1L;

  public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots cover indexes 0 through 9.
    this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 10, viewsWithIds));
  }

  private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppRootFrameLayout) bindings[0]
        , (View) bindings[4]
        , (View) bindings[6]
        , (View) bindings[8]
        , (FragmentContainerView) bindings[5]
        , (FragmentContainerView) bindings[7]
        , (FragmentContainerView) bindings[9]
        , (FragmentContainerView) bindings[1]
        , (FragmentContainerView) bindings[2]
        , (FragmentContainerView) bindings[3]
        );
    // Only the root's tag is cleared; the views found by id keep theirs.
    this.rootLayout.setTag(null);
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
   * The model is ignored, so this class sets no bit after the first pass.
   */
  @Override
  public void setViewModel(MainViewModel viewModel) {
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
