/*
 * Declares the binding type for the receipt-users layout. It holds the text field and the
 * relationship spinner, keeps the view model that a subclass's setViewModel stores, and inflates
 * the layout through DataBindingUtil. How the model's values reach the views is left to
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikApplyReceiptUsersViewModel;

public abstract class ApplyReceiptUsersBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public PartsZallaVikApplyReceiptUsersViewModel mViewModel;

  public ApplyReceiptUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText input, AppCompatSpinner relationshipSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.relationshipSpinner = relationshipSpinner;
    // fullName and relationship point at the same objects as input and relationshipSpinner, so a
    // change made through either name affects the same view.
    this.fullName = this.input;
    this.relationship = this.relationshipSpinner;
  }

  public final AppCompatEditText input;

  public final AppCompatSpinner relationshipSpinner;
  /** Names the callers use for the views above. */
  public final AppCompatEditText fullName;
  public final AppCompatSpinner relationship;

  public abstract void setViewModel(
      PartsZallaVikApplyReceiptUsersViewModel viewModel);

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  public static ApplyReceiptUsersBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_point_register_receipt_users, root, attachToRoot);
  }

  /**
   * Returns null until setViewModel has stored a model.
   */
  public PartsZallaVikApplyReceiptUsersViewModel getViewModel() {
    return mViewModel;
  }
}
