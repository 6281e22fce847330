/*
 * Declares the binding for the confirmation screen: a back button, an orange confirm button, body
 * and footer fragment containers, two section layouts and seven TableRow views. The constructor
 * stores these in final fields and then gives three of them second names. A mutable viewModel
 * field is never assigned in this class. inflate hands fragment_parts_point_inquiry_apply_confirm
 * to DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyConfirmViewModel;
import com.dranora.w7.membersnaviandroidapp.views.BackButton;
import com.dranora.w7.membersnaviandroidapp.views.OrangeLargeButton;
import com.dranora.w7.membersnaviandroidapp.views.TableRow;

public abstract class PartsZallaVikApplyConfirmBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Fourteen views are passed in; every one except the ScrollView is kept in a field.
   */
  public PartsZallaVikApplyConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackButton backButton, OrangeLargeButton confirmButton,
      FragmentContainerView bodyFragment, LinearLayoutCompat sectionOne,
      LinearLayoutCompat sectionTwo, ScrollView scrollView, FragmentContainerView footerFragment,
      TableRow rowOne, TableRow rowTwo, TableRow rowThree, TableRow rowFour, TableRow rowFive,
      TableRow rowSix, TableRow rowSeven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.bodyFragment = bodyFragment;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.footerFragment = footerFragment;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    // applyBackButton, applyExecuteButton and row1 are the same objects as backButton,
    // confirmButton and rowOne, so anything set through either name affects one view. These lines
    // must follow the assignments they copy.
    this.applyBackButton = this.backButton;
    this.applyExecuteButton = this.confirmButton;
    this.row1 = this.rowOne;
  }

  public final BackButton backButton;

  public final OrangeLargeButton confirmButton;

  public final FragmentContainerView bodyFragment;

  public final LinearLayoutCompat sectionOne;

  public final LinearLayoutCompat sectionTwo;

  public final FragmentContainerView footerFragment;

  public final TableRow rowOne;

  public final TableRow rowTwo;

  public final TableRow rowThree;

  public final TableRow rowFour;

  public final TableRow rowFive;

  public final TableRow rowSix;

  public final TableRow rowSeven;
  /** Names the callers use for the views above. */
  public final BackButton applyBackButton;
  public final OrangeLargeButton applyExecuteButton;
  public final TableRow row1;

  /**
   * Public and not final. Nothing in this class assigns it, and this class has no getViewModel.
   */
  public PartsZallaVikApplyConfirmViewModel viewModel;

  public abstract void setViewModel(PartsZallaVikApplyConfirmViewModel viewModel);

  public static PartsZallaVikApplyConfirmBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_point_inquiry_apply_confirm, root, attachToRoot);
  }
}
