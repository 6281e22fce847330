/*
 * Declares the abstract binding for the first registration layout. The constructor stores five
 * views in public final fields: a frame, a row layout, two text labels and a fragment container.
 * inflate inflates fragment_parts_firstregist through DataBindingUtil.inflate. getViewModel
 * returns the public mViewModel field, and setViewModel is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.firstregist.PartsFirstRegistViewModel;

public abstract class PartsFirstRegistBinding extends ViewDataBinding {
  /**
   * Blank final constant, assigned zero once in the static block.
   */
  public static final int DEFAULT_VALUE;

  public final FrameLayout frameContainer;

  public final LinearLayoutCompat rowLayout;

  public final AppCompatTextView firstLabel;

  public final AppCompatTextView secondLabel;

  public final FragmentContainerView fragmentContainer;

  /**
   * Public and never written in this class, so getViewModel returns null until a subclass or other
   * code assigns it.
   */
  public PartsFirstRegistViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public PartsFirstRegistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, LinearLayoutCompat rowLayout, AppCompatTextView firstLabel,
      AppCompatTextView secondLabel, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.rowLayout = rowLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setViewModel(PartsFirstRegistViewModel viewModel);

  public static PartsFirstRegistBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_firstregist, root, attachToRoot);
  }

  public PartsFirstRegistViewModel getViewModel() {
    return mViewModel;
  }
}
