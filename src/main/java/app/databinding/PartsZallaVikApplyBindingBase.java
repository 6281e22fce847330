/*
 * Declares the view handles for the point inquiry apply form layout, plus the mutable view model
 * slot that the subclass reads while binding. The constructor takes the views in a fixed
 * positional order and stores each in its own final field. It then points a second set of final
 * fields at the same view objects, so callers can reach one view under two names. Subclasses
 * provide setViewModel, and inflate builds a binding from fragment_parts_point_inquiry_apply
 * through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyViewModel;
import com.dranora.w7.membersnaviandroidapp.views.BlueMiddleButton;
import com.dranora.w7.membersnaviandroidapp.views.OrangeLargeButton;
import com.dranora.w7.membersnaviandroidapp.views.ReceiptButton;
import com.dranora.w7.membersnaviandroidapp.views.TableRow;

public abstract class PartsZallaVikApplyBindingBase extends ViewDataBinding {
  /**
   * Zero locally observed fields, so no view model property is watched for change events.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final OrangeLargeButton confirmButton;

  public final LinearLayoutCompat areaOtherMailAddress;

  public final LinearLayoutCompat areaReceipt;

  public final LinearLayoutCompat areaUsablePoint;

  public final LinearLayoutCompat areaUsageAmount;

  public final LinearLayoutCompat baseLayout;

  public final AppCompatImageView registerReceiptButton;

  /**
   * inputField1 to inputField9 are the form's edit fields; the subclass switches their clickable,
   * focusable and cursor states together according to the view model's check mode.
   */
  public final AppCompatEditText inputField1;

  public final AppCompatEditText inputField2;

  public final AppCompatEditText inputField3;

  public final AppCompatEditText inputField4;

  public final AppCompatEditText inputField5;

  public final AppCompatEditText inputField6;

  public final AppCompatEditText inputField7;

  public final AppCompatEditText inputField8;

  public final AppCompatEditText inputField9;

  /**
   * titleFragment and stepFragment get fixed title and step texts from the subclass, on its first
   * binding pass only.
   */
  public final FragmentContainerView titleFragment;

  public final LinearLayoutCompat inquiryApplyForm;

  public final LinearLayoutCompat inquiryPointRow;

  public final LinearLayoutCompat intendedUseList;

  public final LinearLayoutCompat intendedUseArea;

  public final BlueMiddleButton registerButton;

  /**
   * The radio buttons are declared in the order 1, 3, 2, matching the constructor's parameter
   * order, which the subclass's argument list must follow.
   */
  public final AppCompatRadioButton mailOption1;

  public final AppCompatRadioButton mailOption3;

  public final AppCompatRadioButton mailOption2;

  public final LinearLayoutCompat registeredReceiptArea;

  public final RadioGroup emailRadioGroup;

  public final NestedScrollView scrollView;

  public final FragmentContainerView errorFragment;

  public final FragmentContainerView stepFragment;

  /**
   * Each TableRow shows one text value from the view model, which the subclass sets through
   * setTextContent.
   */
  public final TableRow companyRow;

  public final TableRow emailRow;

  public final TableRow memberNameRow;

  public final TableRow addressRow;

  public final TableRow receiptRow;

  public final AppCompatTextView usablePointText;

  public final AppCompatTextView mailNoticeText;
  /** Names the callers use for the views above. */
  public final AppCompatEditText lastNameUse;
  public final AppCompatEditText nameUse;
  public final AppCompatEditText lastNameRepre;
  public final AppCompatEditText nameRepre;
  public final AppCompatEditText mailAddress1;
  public final AppCompatEditText mailAddress2;
  public final AppCompatEditText telNo;
  public final AppCompatEditText costUsed;
  public final AppCompatEditText remarks;
  public final RadioGroup mailOptionGroup;
  public final OrangeLargeButton applyConfirmButton;
  public final LinearLayoutCompat btRegisterMail;
  public final BlueMiddleButton menuSearchButton;
  public final AppCompatImageView btRegisterReceipt;
  public final LinearLayoutCompat listIntendedUse;
  public final LinearLayoutCompat inquiryPoint;
  public final LinearLayoutCompat intendedUseTitle;
  public final LinearLayoutCompat receiptContainer;
  public final LinearLayoutCompat maxPointArea;
  public final AppCompatTextView maxPointText;
  public final LinearLayoutCompat costUsedArea;
  public final LinearLayoutCompat yearPointContainer;
  public final LinearLayoutCompat areaInquiryPoint;
  public final LinearLayoutCompat checkedContent;

  /**
   * Not final: the subclass's setViewModel sets it and each binding pass reads it first. While it
   * is null, a pass binds default values.
   */
  public PartsZallaVikApplyViewModel viewModel;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Parameters are positional and many share a type, so swapping two LinearLayoutCompat or
   * AppCompatEditText arguments still compiles but wires the wrong view. The caller's argument
   * list must follow this order exactly.
   */
  public PartsZallaVikApplyBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      OrangeLargeButton confirmButton, LinearLayoutCompat areaInquiryPoint,
      LinearLayoutCompat areaOtherMailAddress, LinearLayoutCompat areaReceipt,
      LinearLayoutCompat areaUsablePoint, LinearLayoutCompat areaUsageAmount,
      LinearLayoutCompat baseLayout,
      ReceiptButton btRecipt1, ReceiptButton btRecipt2, ReceiptButton btRecipt3,
      ReceiptButton btRecipt4, ReceiptButton btRecipt5, AppCompatImageView registerReceiptButton,
      AppCompatEditText inputField1, AppCompatEditText inputField2, AppCompatEditText inputField3,
      AppCompatEditText inputField4, AppCompatEditText inputField5, AppCompatEditText inputField6,
      AppCompatEditText inputField7, AppCompatEditText inputField8, AppCompatEditText inputField9,
      FragmentContainerView titleFragment, LinearLayoutCompat inquiryApplyForm,
      LinearLayoutCompat inquiryPointRow, LinearLayoutCompat intendedUseList,
      LinearLayoutCompat intendedUseArea, BlueMiddleButton registerButton,
      AppCompatRadioButton mailOption1, AppCompatRadioButton mailOption3,
      AppCompatRadioButton mailOption2, LinearLayoutCompat registeredReceiptArea,
      RadioGroup emailRadioGroup, NestedScrollView scrollView, FragmentContainerView errorFragment,
      FragmentContainerView stepFragment, TableRow companyRow, TableRow emailRow,
      TableRow memberNameRow, TableRow addressRow, TableRow receiptRow,
      AppCompatTextView maxPointText, AppCompatTextView mailNoticeText) {
    // The component, root and local field count go to ViewDataBinding before any view field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.areaOtherMailAddress = areaOtherMailAddress;
    this.areaReceipt = areaReceipt;
    this.areaUsablePoint = areaUsablePoint;
    this.areaUsageAmount = areaUsageAmount;
    this.baseLayout = baseLayout;
    this.registerReceiptButton = registerReceiptButton;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.inputField3 = inputField3;
    this.inputField4 = inputField4;
    this.inputField5 = inputField5;
    this.inputField6 = inputField6;
    this.inputField7 = inputField7;
    this.inputField8 = inputField8;
    this.inputField9 = inputField9;
    this.titleFragment = titleFragment;
    this.inquiryApplyForm = inquiryApplyForm;
    this.inquiryPointRow = inquiryPointRow;
    this.intendedUseList = intendedUseList;
    this.intendedUseArea = intendedUseArea;
    this.registerButton = registerButton;
    this.mailOption1 = mailOption1;
    this.mailOption3 = mailOption3;
    this.mailOption2 = mailOption2;
    this.registeredReceiptArea = registeredReceiptArea;
    this.emailRadioGroup = emailRadioGroup;
    this.scrollView = scrollView;
    this.errorFragment = errorFragment;
    this.stepFragment = stepFragment;
    this.companyRow = companyRow;
    this.emailRow = emailRow;
    this.memberNameRow = memberNameRow;
    this.addressRow = addressRow;
    this.receiptRow = receiptRow;
    this.usablePointText = mailNoticeText;
    this.mailNoticeText = mailNoticeText;
    // From here on, each alias reads a field already stored above, so these lines must stay after
    // those assignments. For example, lastNameUse becomes the same object as inputField1, and
    // nameUse the same object as inputField3.
    this.lastNameUse = this.inputField1;
    this.nameUse = this.inputField3;
    this.lastNameRepre = this.inputField2;
    this.nameRepre = this.inputField4;
    this.mailAddress1 = this.inputField5;
    this.mailAddress2 = this.inputField6;
    this.telNo = this.inputField8;
    this.costUsed = this.inputField9;
    this.remarks = this.inputField7;
    // mailOptionGroup and emailRadioGroup refer to one RadioGroup, so a listener set through
    // either name applies to the same view.
    this.mailOptionGroup = this.emailRadioGroup;
    // applyConfirmButton and confirmButton name one OrangeLargeButton, which the subclass shows
    // only when check mode is off.
    this.applyConfirmButton = this.confirmButton;
    this.btRegisterMail = this.areaReceipt;
    this.menuSearchButton = this.registerButton;
    this.btRegisterReceipt = this.registerReceiptButton;
    this.listIntendedUse = this.intendedUseList;
    this.inquiryPoint = this.inquiryPointRow;
    this.intendedUseTitle = this.intendedUseArea;
    this.receiptContainer = this.registeredReceiptArea;
    this.maxPointArea = this.areaUsablePoint;
    // maxPointText is the one alias taken straight from a parameter rather than from a stored
    // field.
    this.maxPointText = maxPointText;
    this.costUsedArea = this.areaUsageAmount;
    // areaInquiryPoint is stored here rather than with the other areas, and it must come before
    // yearPointContainer, which copies it.
    this.areaInquiryPoint = areaInquiryPoint;
    this.yearPointContainer = this.areaInquiryPoint;
    this.checkedContent = this.areaOtherMailAddress;
  }

  /**
   * Implementations decide whether to keep the model and whether to request a rebind.
   */
  public abstract void setViewModel(PartsZallaVikApplyViewModel viewModel);

  /**
   * DataBindingUtil.inflate returns the binding for the inflated layout; attachToRoot decides
   * whether the inflated view is added to root.
   */
  public static PartsZallaVikApplyBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_point_inquiry_apply, root, attachToRoot);
  }
}
