/*
 * Declares the typed binding for the fragment_other layout. It exposes the expandable list its
 * constructor receives and inflates the layout through DataBindingUtil with that layout id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherViewModel;
import com.dranora.w7.membersnaviandroidapp.util.view.AnimatedExpandableListView;

public abstract class OtherBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Of the two views passed in, only the list is kept in a field; the FrameLayout argument reaches
   * no field.
   */
  public OtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimatedExpandableListView exList, FrameLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exList = exList;
  }

  public final AnimatedExpandableListView exList;

  public abstract void setViewModel(OtherViewModel viewModel);

  public static OtherBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_other, root, attachToRoot);
  }

  /** This layout binds nothing from its view model, so none is kept. */
  public OtherViewModel getViewModel() {
    return null;
  }
}
