/*
 * Declares the binding type for the member confirmation layout. It holds the button container, the
 * footer, two labels and a fragment container, and keeps the view model that setViewModel stores
 * for getViewModel. The subclass shows one label or the other according to the model's submitting
 * state and passes a step number to the fragment container.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.memberconfirm.PartsMemberConfirmViewModel;

public abstract class MemberConfirmBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public PartsMemberConfirmViewModel mViewModel;

  public MemberConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout buttonContainer, LinearLayoutCompat footer, AppCompatTextView firstLabel,
      AppCompatTextView secondLabel, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.footer = footer;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    // contentView is the container the subclass hands the step number to.
    this.contentView = fragmentContainer;
  }

  public final FrameLayout buttonContainer;

  public final LinearLayoutCompat footer;

  public final AppCompatTextView firstLabel;

  public final AppCompatTextView secondLabel;

  public final FragmentContainerView contentView;

  public abstract void setViewModel(PartsMemberConfirmViewModel viewModel);

  public static MemberConfirmBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_memberconfirm, root, attachToRoot);
  }

  /**
   * Null until setViewModel runs.
   */
  public PartsMemberConfirmViewModel getViewModel() {
    return mViewModel;
  }
}
