/*
 * Declares the binding type for the password confirmation layout. It holds two fragment containers
 * and the view model that setViewModel stores for getViewModel. The subclass puts a title on the
 * first container and a step on the second.
 */
package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.passwordconfirmation.PartsPasswordConfirmationViewModel;

public abstract class PasswordConfirmationBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public PartsPasswordConfirmationViewModel mViewModel;

  public PasswordConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView firstFragment, FragmentContainerView secondFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstFragment = firstFragment;
    this.secondFragment = secondFragment;
  }

  public final FragmentContainerView firstFragment;

  public final FragmentContainerView secondFragment;

  public abstract void setViewModel(PartsPasswordConfirmationViewModel viewModel);

  /**
   * Inflates R.layout.fragment_parts_password_confirmation; root is the parent to attach to when
   * attachToRoot is true.
   */
  public static PasswordConfirmationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_password_confirmation, root, attachToRoot);
  }

  /**
   * Returns null until setViewModel has run.
   */
  public PartsPasswordConfirmationViewModel getViewModel() {
    return mViewModel;
  }
}
