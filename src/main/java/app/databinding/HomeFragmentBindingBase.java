/*
 * Declares the view handles for the home layout, a floating action button and a fragment
 * container, as public final fields set once at construction. Subclasses supply setViewModel.
 * inflate builds a binding from the fragment_home layout through DataBindingUtil, and getViewModel
 * returns null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.home.HomeViewModel;

public abstract class HomeFragmentBindingBase extends ViewDataBinding {
  /**
   * Zero observable fields, which matches the local field count of zero that the subclass passes
   * to the base constructor.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final FloatingActionButton fab;

  public final FragmentContainerView webViewFragment;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public HomeFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, FragmentContainerView webViewFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.webViewFragment = webViewFragment;
  }

  public abstract void setViewModel(HomeViewModel viewModel);

  public static HomeFragmentBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_home, root, attachToRoot);
  }

  /** This layout binds nothing from its view model, so none is kept. */
  public HomeViewModel getViewModel() {
    return null;
  }
}
