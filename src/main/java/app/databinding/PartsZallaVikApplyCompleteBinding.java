/*
 * Declares the binding for the completion screen. It keeps a button FrameLayout and two fragment
 * containers, one for the title and one for the step indicator, and inflates
 * fragment_parts_point_inquiry_apply_complete through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyCompleteViewModel;

public abstract class PartsZallaVikApplyCompleteBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Five views are passed in, but only button, titleView and stepsView are stored; the ScrollView
   * and text arguments reach no field.
   */
  public PartsZallaVikApplyCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout button, FragmentContainerView titleView, ScrollView scrollView,
      FragmentContainerView stepsView, AppCompatTextView textClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleView = titleView;
    this.stepsView = stepsView;
  }

  public final FrameLayout button;

  public final FragmentContainerView titleView;

  /**
   * On its first pass the subclass sets step 2 and the three step labels on this container through
   * BindingAdapters.
   */
  public final FragmentContainerView stepsView;

  public abstract void setViewModel(PartsZallaVikApplyCompleteViewModel viewModel);

  public static PartsZallaVikApplyCompleteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_point_inquiry_apply_complete, root, attachToRoot);
  }

  /** This layout binds nothing from its view model, so none is kept. */
  public PartsZallaVikApplyCompleteViewModel getViewModel() {
    return null;
  }
}
