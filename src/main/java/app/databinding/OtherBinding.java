package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherViewModel;
import com.dranora.w7.membersnaviandroidapp.util.view.AnimatedExpandableListView;

/**
 * Holds the expandable list for this screen. No view model field is kept, so setViewModel has
 * nothing to store.
 */
public abstract class OtherBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public OtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimatedExpandableListView exList, FrameLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exList = exList;
  }

  public final AnimatedExpandableListView exList;

  public abstract void setViewModel(OtherViewModel viewModel);
}
