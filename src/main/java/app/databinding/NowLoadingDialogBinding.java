/*
 * Declares the binding type for the loading dialog layout. It exposes no child views, keeps no
 * view model and only inflates the layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import com.dranora.w7.membersnaviandroidapp.dialogs.nowloading.NowLoadingDialogViewModel;

public abstract class NowLoadingDialogBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  /**
   * localFieldCount is passed straight to the base class; the subclass gives 0.
   */
  public NowLoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(NowLoadingDialogViewModel viewModel);

  public static NowLoadingDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.dialog_nowloading, root, attachToRoot);
  }

  /** This layout binds nothing from its view model, so none is kept. */
  public NowLoadingDialogViewModel getViewModel() {
    return null;
  }
}
