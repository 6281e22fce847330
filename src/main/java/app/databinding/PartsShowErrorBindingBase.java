/*
 * Holds the two views of the error part layout, a FrameLayout container and the error TextView, as
 * public final fields set once at construction. Subclasses implement setViewModel. inflate builds
 * the binding from fragment_parts_show_error through DataBindingUtil, and getViewModel returns
 * null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsShowErrorViewModel;

public abstract class PartsShowErrorBindingBase extends ViewDataBinding {
  /**
   * No observable fields are tracked, so the subclass's onFieldChange has nothing to react to.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final FrameLayout container;

  public final TextView errorText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public PartsShowErrorBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.errorText = errorText;
  }

  public abstract void setViewModel(PartsShowErrorViewModel viewModel);

  public static PartsShowErrorBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_show_error, root, attachToRoot);
  }

  /** This layout binds nothing from its view model, so none is kept. */
  public PartsShowErrorViewModel getViewModel() {
    return null;
  }
}
