/*
 * Declares the typed binding for the fragment_mypage layout. It holds the one
 * FragmentContainerView its constructor receives. Callers get an instance from inflate, which
 * passes the layout id to DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageViewModel;

public abstract class MyPageBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The container is stored as given. The binding component, root and local field count go to
   * ViewDataBinding unchanged.
   */
  public MyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView webViewFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewFragment = webViewFragment;
  }

  public final FragmentContainerView webViewFragment;

  public abstract void setViewModel(MyPageViewModel viewModel);

  public static MyPageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_mypage, root, attachToRoot);
  }

  /** This layout binds nothing from its view model, so none is kept. */
  public MyPageViewModel getViewModel() {
    return null;
  }
}
