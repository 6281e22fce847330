/*
 * Declares the binding type for the login FAQ layout. It holds the expandable list, the title
 * container and the other-info view, and inflates the layout through DataBindingUtil. setViewModel
 * is left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.loginfaq.PartsLoginFaqViewModel;
import com.dranora.w7.membersnaviandroidapp.util.view.AnimatedExpandableListView;

public abstract class LoginFaqBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Arguments arrive by position: the subclass passes expandableList from slot 2 before titleView
   * from slot 1.
   */
  public LoginFaqBinding(Object _bindingComponent, View _root, int _localFieldCount, AnimatedExpandableListView expandableList,
      FragmentContainerView titleView, LinearLayoutCompat otherInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableList = expandableList;
    this.titleView = titleView;
    this.otherInfoView = otherInfoView;
  }

  public final AnimatedExpandableListView expandableList;

  public final FragmentContainerView titleView;

  public final LinearLayoutCompat otherInfoView;

  public abstract void setViewModel(PartsLoginFaqViewModel viewModel);

  /**
   * The caller chooses, through attachToRoot, whether the new view joins root.
   */
  public static LoginFaqBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_login_faq, root, attachToRoot);
  }

  /** This layout binds nothing from its view model, so none is kept. */
  public PartsLoginFaqViewModel getViewModel() {
    return null;
  }
}
