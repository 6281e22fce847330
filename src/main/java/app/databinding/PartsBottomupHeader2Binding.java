/*
 * Declares the binding for the bottom-up header layout. It holds the header container and title
 * text passed in, plus a public view model field, and inflates fragment_parts_bottomup_header_2
 * through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader2.PartsBottomupHeader2ViewModel;

public abstract class PartsBottomupHeader2Binding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public PartsBottomupHeader2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout headerContainer, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.titleText = titleText;
    // btnClose is the same FrameLayout object as headerContainer, so a listener set through either
    // name lands on one view. It must stay after the assignment it copies.
    this.btnClose = this.headerContainer;
  }

  public final FrameLayout headerContainer;

  public final AppCompatTextView titleText;
  /** Names the callers use for the views above. */
  public final FrameLayout btnClose;

  /**
   * Public and not final. setViewModel is abstract here and this class never assigns the field
   * itself.
   */
  public PartsBottomupHeader2ViewModel viewModel;

  public abstract void setViewModel(PartsBottomupHeader2ViewModel viewModel);

  public static PartsBottomupHeader2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_bottomup_header_2, root, attachToRoot);
  }
}
