/*
 * Declares the abstract binding for the receipt registration layout. The constructor takes
 * twenty-five views and stores twenty-four of them. It then fills twenty-one more final fields
 * that point at those same view objects under the names callers use. The static inflate method
 * inflates fragment_parts_point_inquiry_apply_register_receipt through DataBindingUtil.inflate.
 * The view model sits in the public mViewModel field, which getViewModel returns, and setViewModel
 * is left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyRegisterReceiptViewModel;
import com.dranora.w7.membersnaviandroidapp.views.BlueMiddleButton;
import com.dranora.w7.membersnaviandroidapp.views.BlueSmallButton;
import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView;

public abstract class PartsZallaVikApplyRegisterReceiptBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final LinearLayoutCompat sectionOne;

  public final LinearLayoutCompat sectionTwo;

  public final BlueMiddleButton registerButton;

  public final BlueSmallButton cancelButton;

  public final AppCompatImageView cameraIcon;

  public final AppCompatEditText inputOne;

  public final AppCompatTextView amountLabel;

  public final AppCompatEditText inputTwo;

  public final AppCompatEditText inputThree;

  public final AppCompatEditText inputFour;

  public final AppCompatEditText inputFive;

  public final AppCompatEditText inputSix;

  public final AppCompatEditText inputSeven;

  public final AppCompatTextView titleLabel;

  public final ThumbnailImageView thumbnailOne;

  public final ThumbnailImageView thumbnailTwo;

  public final ThumbnailImageView thumbnailThree;

  public final ThumbnailImageView thumbnailFour;

  public final ThumbnailImageView thumbnailFive;

  public final FragmentContainerView fragmentOne;

  public final LinearLayoutCompat footerRow;

  public final ThumbnailImageView thumbnailSix;

  public final NestedScrollView scrollContainer;

  public final FragmentContainerView fragmentTwo;
  /** Names the callers use for the views above. */
  public final AppCompatEditText receiptAddress;
  public final AppCompatEditText receiptAmount;
  public final AppCompatEditText pointAmount;
  public final AppCompatEditText receiptIssuer;
  public final AppCompatEditText however;
  public final AppCompatEditText usedCount;
  public final AppCompatEditText remarks;
  public final AppCompatTextView receiptDate;
  public final AppCompatTextView usedDate;
  public final LinearLayoutCompat pointUsers;
  public final BlueSmallButton btAddUser;
  public final ThumbnailImageView scannedReceipt;
  public final NestedScrollView scrollView;
  public final FragmentContainerView errorArea;
  /** Names the callers use for the views above. */
  public final BlueMiddleButton btAddReceipt;
  public final AppCompatImageView btRegisterReceipt;
  public final ThumbnailImageView evidenceImage1;
  public final ThumbnailImageView evidenceImage2;
  public final ThumbnailImageView evidenceImage3;
  public final ThumbnailImageView evidenceImage4;
  public final ThumbnailImageView evidenceImage5;

  /**
   * Public and not written in this class; getViewModel returns whatever is stored here, null until
   * assigned.
   */
  public PartsZallaVikApplyRegisterReceiptViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  // extraContainer is passed by the generated layout code but not stored
  public PartsZallaVikApplyRegisterReceiptBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayoutCompat sectionOne,
      LinearLayoutCompat sectionTwo, BlueMiddleButton registerButton,
      BlueSmallButton cancelButton, AppCompatImageView cameraIcon, FragmentContainerView extraContainer,
      AppCompatEditText inputOne, AppCompatTextView amountLabel, AppCompatEditText inputTwo,
      AppCompatEditText inputThree, AppCompatEditText inputFour, AppCompatEditText inputFive,
      AppCompatEditText inputSix, AppCompatEditText inputSeven, AppCompatTextView titleLabel,
      ThumbnailImageView thumbnailOne, ThumbnailImageView thumbnailTwo,
      ThumbnailImageView thumbnailThree, ThumbnailImageView thumbnailFour,
      ThumbnailImageView thumbnailFive, FragmentContainerView fragmentOne,
      LinearLayoutCompat footerRow, ThumbnailImageView thumbnailSix,
      NestedScrollView scrollContainer, FragmentContainerView fragmentTwo) {
    // Argument order matters because views are passed by position. extraContainer sits between
    // cameraIcon and inputOne, so leaving it out of a call would shift every later view by one and
    // break the type match.
    super(_bindingComponent, _root, _localFieldCount);
    // sectionOne, sectionTwo and fragmentOne are reached only through these names; no alias below
    // points at them.
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.registerButton = registerButton;
    this.cancelButton = cancelButton;
    this.cameraIcon = cameraIcon;
    this.inputOne = inputOne;
    this.amountLabel = amountLabel;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.inputFour = inputFour;
    this.inputFive = inputFive;
    this.inputSix = inputSix;
    this.inputSeven = inputSeven;
    this.titleLabel = titleLabel;
    this.thumbnailOne = thumbnailOne;
    this.thumbnailTwo = thumbnailTwo;
    this.thumbnailThree = thumbnailThree;
    this.thumbnailFour = thumbnailFour;
    this.thumbnailFive = thumbnailFive;
    this.fragmentOne = fragmentOne;
    this.footerRow = footerRow;
    this.thumbnailSix = thumbnailSix;
    this.scrollContainer = scrollContainer;
    this.fragmentTwo = fragmentTwo;
    // Aliases copy fields that have just been set, so each pair shares one view. They map by
    // position, not by label: btAddReceipt is registerButton, btRegisterReceipt is cameraIcon, and
    // evidenceImage1 to evidenceImage5 are thumbnailOne to thumbnailFive in order.
    this.btAddReceipt = this.registerButton;
    this.btRegisterReceipt = this.cameraIcon;
    this.evidenceImage1 = this.thumbnailOne;
    this.evidenceImage2 = this.thumbnailTwo;
    this.evidenceImage3 = this.thumbnailThree;
    this.evidenceImage4 = this.thumbnailFour;
    this.evidenceImage5 = this.thumbnailFive;
    // Input mapping: receiptAmount is inputOne, receiptAddress inputTwo, however inputThree,
    // receiptIssuer inputFour, usedCount inputFive, pointAmount inputSix and remarks inputSeven.
    this.receiptAddress = this.inputTwo;
    this.receiptAmount = this.inputOne;
    this.pointAmount = this.inputSix;
    this.receiptIssuer = this.inputFour;
    this.however = this.inputThree;
    this.usedCount = this.inputFive;
    this.remarks = this.inputSeven;
    // The two date aliases are text views, not edit fields: receiptDate is amountLabel and
    // usedDate is titleLabel.
    this.receiptDate = this.amountLabel;
    this.usedDate = this.titleLabel;
    // pointUsers is the footerRow layout, btAddUser is cancelButton, and scannedReceipt is
    // thumbnailSix, the one thumbnail outside the evidence set.
    this.pointUsers = this.footerRow;
    this.btAddUser = this.cancelButton;
    this.scannedReceipt = this.thumbnailSix;
    this.scrollView = this.scrollContainer;
    this.errorArea = this.fragmentTwo;
  }

  public abstract void setViewModel(PartsZallaVikApplyRegisterReceiptViewModel viewModel);

  public static PartsZallaVikApplyRegisterReceiptBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_point_inquiry_apply_register_receipt, root, attachToRoot);
  }

  public PartsZallaVikApplyRegisterReceiptViewModel getViewModel() {
    return mViewModel;
  }
}
