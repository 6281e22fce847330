/*
 * Declares the binding type for the main activity layout. It holds the root frame, a header, a tab
 * menu and three pairs of fade area and fragment container, and inflates the layout through
 * DataBindingUtil. The subclass fills these fields from its view array and binds no model values.
 */
package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.activity.AppRootFrameLayout;
import com.dranora.w7.membersnaviandroidapp.activity.MainViewModel;

public abstract class MainBinding extends androidx.databinding.ViewDataBinding {
  public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppRootFrameLayout rootLayout, View fragmentContainerFadeArea, View fragmentContainerFadeArea2,
      View fragmentContainerFadeArea3, FragmentContainerView fragmentContainerView,
      FragmentContainerView fragmentContainerView2, FragmentContainerView fragmentContainerView3,
      FragmentContainerView headerFragment, FragmentContainerView mainNavHost,
      FragmentContainerView tabMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    // Each fadeAreaN is paired by number with containerViewN. The subclass passes slots 4, 6 and 8
    // for the fade areas and slots 5, 7 and 9 for the containers.
    this.fadeArea = fragmentContainerFadeArea;
    this.fadeArea2 = fragmentContainerFadeArea2;
    this.fadeArea3 = fragmentContainerFadeArea3;
    this.containerView = fragmentContainerView;
    this.containerView2 = fragmentContainerView2;
    this.containerView3 = fragmentContainerView3;
    this.headerFragment = headerFragment;
    this.tabMenu = tabMenu;
  }

  public final AppRootFrameLayout rootLayout;

  public final View fadeArea;

  public final View fadeArea2;

  public final View fadeArea3;

  public final FragmentContainerView containerView;

  public final FragmentContainerView containerView2;

  public final FragmentContainerView containerView3;

  public final FragmentContainerView headerFragment;

  public final FragmentContainerView tabMenu;

  public abstract void setViewModel(MainViewModel viewModel);

  /**
   * Returns the binding for R.layout.activity_main; with attachToRoot false the view stays
   * detached from root.
   */
  public static MainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.activity_main, root, attachToRoot);
  }

  /** This layout binds nothing from its view model, so none is kept. */
  public MainViewModel getViewModel() {
    return null;
  }
}
