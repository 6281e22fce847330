/*
 * Declares the abstract binding for the splash layout, which exposes no views. inflate inflates
 * fragment_splash through DataBindingUtil.inflate, the constructor only passes its arguments to
 * ViewDataBinding, and setViewModel is left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash.SplashViewModel;

public abstract class SplashBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public SplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(SplashViewModel viewModel);

  public static SplashBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_splash, root, attachToRoot);
  }

  /** This layout binds nothing from its view model, so none is kept. */
  public SplashViewModel getViewModel() {
    return null;
  }
}
