/*
 * Declares the abstract binding for the server maintenance layout. It holds a single
 * FragmentContainerView and keeps the view model in the public mViewModel field, which
 * getViewModel returns. inflate inflates fragment_servermaintenance through
 * DataBindingUtil.inflate, and the subclass supplies setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.servermaintenance.ServerMaintenanceViewModel;

public abstract class ServerMaintenanceBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final FragmentContainerView fragmentContainer;

  /**
   * Null until a subclass setter or other code assigns it.
   */
  public ServerMaintenanceViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public ServerMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setViewModel(ServerMaintenanceViewModel viewModel);

  public static ServerMaintenanceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_servermaintenance, root, attachToRoot);
  }

  public ServerMaintenanceViewModel getViewModel() {
    return mViewModel;
  }
}
