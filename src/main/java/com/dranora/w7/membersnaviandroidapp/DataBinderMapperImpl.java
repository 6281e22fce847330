/*
 * Maps inflated layout resources to their generated data-binding classes for the Android data
 * binding library. A static SparseIntArray translates each R.layout id into a small private code.
 * getDataBinder switches on that code, checks the root view's tag against the expected
 * layout/<name>_0 string, and builds the matching binding from the given component and view.
 * Layouts missing from the table yield null. collectDependencies supplies the library's
 * base-adapters mapper as the one dependency. The static initializer fills the table at class
 * load, before any lookup can run.
 */
package com.dranora.w7.membersnaviandroidapp;

import kotlin.jvm.internal.Intrinsics;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ApplyReceiptUsersBindingImpl;
import app.databinding.BottomupHeader2BindingImpl;
import app.databinding.BottomupHeaderBinding2;
import app.databinding.ContainerBindingImpl;
import app.databinding.FirstRegistBinding;
import app.databinding.HomeFragmentBindingImpl;
import app.databinding.JournalBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginFaqBindingImpl;
import app.databinding.MainBindingImpl;
import app.databinding.MemberConfirmBindingImpl;
import app.databinding.MyPageBindingImpl;
import app.databinding.NowLoadingDialogBindingImpl;
import app.databinding.OtherBindingImpl;
import app.databinding.PartsCameraBottomBindingImpl;
import app.databinding.PartsHeaderBindingImpl;
import app.databinding.PartsZallaVikApplyBindingImpl;
import app.databinding.PartsZallaVikApplyCameraBindingImpl;
import app.databinding.PartsZallaVikApplyCompleteBindingImpl;
import app.databinding.PartsZallaVikApplyConfirmReceiptBinding;
import app.databinding.PartsZallaVikApplyFormBindingImpl;
import app.databinding.PartsShowErrorBindingImpl;
import app.databinding.PartsStepProgressBindingImpl;
import app.databinding.PartsTabMenuBindingImpl;
import app.databinding.PasswordConfirmationBindingImpl;
import app.databinding.ZallaVikApplyConfirmBindingImpl;
import app.databinding.ZallaVikApplyRegisterReceiptBinding;
import app.databinding.ZallaVikDetailsBindingImpl;
import app.databinding.ZallaVikMenuSearchBindingImpl;
import app.databinding.ZallaVikPointBinding;
import app.databinding.ReceiptFormBinding;
import app.databinding.SearchWebviewBinding;
import app.databinding.ServerMaintenanceBindingImpl;
import app.databinding.SplashBinding2;
import app.databinding.ThreeButtonsDialogBinding2;
import app.databinding.WebViewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Private codes run from 1 to 36 without gaps or repeats. Each must stay above zero, because
   * getDataBinder treats 0, the value SparseIntArray.get returns for an absent key, as an unknown
   * layout.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGNOWLOADING = 2;

  private static final int LAYOUT_DIALOGTHREEBUTTONS = 3;

  private static final int LAYOUT_FRAGMENTHOME = 4;

  private static final int LAYOUT_FRAGMENTMYPAGE = 5;

  private static final int LAYOUT_FRAGMENTOTHER = 6;

  private static final int LAYOUT_FRAGMENTPARTSBOTTOMUPHEADER = 7;

  private static final int LAYOUT_FRAGMENTPARTSBOTTOMUPHEADER2 = 8;

  private static final int LAYOUT_FRAGMENTPARTSCAMERABOTTOM = 9;

  private static final int LAYOUT_FRAGMENTPARTSFIRSTREGIST = 10;

  private static final int LAYOUT_FRAGMENTPARTSHEADER = 11;

  private static final int LAYOUT_FRAGMENTPARTSJOURNAL = 12;

  private static final int LAYOUT_FRAGMENTPARTSLOGIN = 13;

  private static final int LAYOUT_FRAGMENTPARTSLOGINFAQ = 14;

  private static final int LAYOUT_FRAGMENTPARTSMEMBERCONFIRM = 15;

  private static final int LAYOUT_FRAGMENTPARTSPASSWORDCONFIRMATION = 16;

  /**
   * Codes 17 to 27 belong to the layouts named fragment_parts_point_inquiry_*; their binding
   * classes carry ZallaVik in the name instead.
   */
  private static final int LAYOUT_FRAGMENTPARTSPOINTINQUIRYAPPLY = 17;

  private static final int LAYOUT_FRAGMENTPARTSPOINTINQUIRYAPPLYCAMERA = 18;

  private static final int LAYOUT_FRAGMENTPARTSPOINTINQUIRYAPPLYCOMPLETE = 19;

  private static final int LAYOUT_FRAGMENTPARTSPOINTINQUIRYAPPLYCONFIRM = 20;

  private static final int LAYOUT_FRAGMENTPARTSPOINTINQUIRYAPPLYCONFIRMRECEIPT = 21;

  private static final int LAYOUT_FRAGMENTPARTSPOINTINQUIRYAPPLYFORM = 22;

  private static final int LAYOUT_FRAGMENTPARTSPOINTINQUIRYAPPLYREGISTERRECEIPT = 23;

  private static final int LAYOUT_FRAGMENTPARTSPOINTINQUIRYMENUSEARCH = 24;

  private static final int LAYOUT_FRAGMENTPARTSPOINTINQUIRYPOINT = 25;

  private static final int LAYOUT_FRAGMENTPARTSPOINTINQUIRYRECEIPTFORM = 26;

  private static final int LAYOUT_FRAGMENTPARTSPOINTINQUIRYSHOWDETAILS = 27;

  private static final int LAYOUT_FRAGMENTPARTSPOINTREGISTERRECEIPTUSERS = 28;

  private static final int LAYOUT_FRAGMENTPARTSSEARCHMENUPAGE = 29;

  private static final int LAYOUT_FRAGMENTPARTSSHOWERROR = 30;

  private static final int LAYOUT_FRAGMENTPARTSSTEPPROGRESS = 31;

  private static final int LAYOUT_FRAGMENTPARTSTABMENU = 32;

  private static final int LAYOUT_FRAGMENTPARTSWEBVIEW = 33;

  private static final int LAYOUT_FRAGMENTSEARCH = 34;

  private static final int LAYOUT_FRAGMENTSERVERMAINTENANCE = 35;

  /**
   * 36 is the highest code and equals the initial capacity of sLayoutIdToCode. A new layout needs
   * code 37, a put in the static block and a matching case in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTSPLASH = 36;

  public static final SparseIntArray sLayoutIdToCode = new SparseIntArray(36);

  static {
    // The table is filled once at class load, before any getDataBinder call can read it. Each
    // layout maps to exactly one code. Two layouts given the same code would reach one case, and
    // the second would fail that case's tag check every time.
    sLayoutIdToCode.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    sLayoutIdToCode.put(R.layout.dialog_nowloading, LAYOUT_DIALOGNOWLOADING);
    sLayoutIdToCode.put(R.layout.dialog_three_buttons, LAYOUT_DIALOGTHREEBUTTONS);
    sLayoutIdToCode.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    sLayoutIdToCode.put(R.layout.fragment_mypage, LAYOUT_FRAGMENTMYPAGE);
    sLayoutIdToCode.put(R.layout.fragment_other, LAYOUT_FRAGMENTOTHER);
    sLayoutIdToCode.put(R.layout.fragment_parts_bottomup_header, LAYOUT_FRAGMENTPARTSBOTTOMUPHEADER);
    sLayoutIdToCode.put(R.layout.fragment_parts_bottomup_header_2, LAYOUT_FRAGMENTPARTSBOTTOMUPHEADER2);
    sLayoutIdToCode.put(R.layout.fragment_parts_camera_bottom, LAYOUT_FRAGMENTPARTSCAMERABOTTOM);
    sLayoutIdToCode.put(R.layout.fragment_parts_firstregist, LAYOUT_FRAGMENTPARTSFIRSTREGIST);
    sLayoutIdToCode.put(R.layout.fragment_parts_header, LAYOUT_FRAGMENTPARTSHEADER);
    sLayoutIdToCode.put(R.layout.fragment_parts_journal, LAYOUT_FRAGMENTPARTSJOURNAL);
    sLayoutIdToCode.put(R.layout.fragment_parts_login, LAYOUT_FRAGMENTPARTSLOGIN);
    sLayoutIdToCode.put(R.layout.fragment_parts_login_faq, LAYOUT_FRAGMENTPARTSLOGINFAQ);
    sLayoutIdToCode.put(R.layout.fragment_parts_memberconfirm, LAYOUT_FRAGMENTPARTSMEMBERCONFIRM);
    sLayoutIdToCode.put(R.layout.fragment_parts_password_confirmation, LAYOUT_FRAGMENTPARTSPASSWORDCONFIRMATION);
    sLayoutIdToCode.put(R.layout.fragment_parts_point_inquiry_apply, LAYOUT_FRAGMENTPARTSPOINTINQUIRYAPPLY);
    sLayoutIdToCode.put(R.layout.fragment_parts_point_inquiry_apply_camera, LAYOUT_FRAGMENTPARTSPOINTINQUIRYAPPLYCAMERA);
    sLayoutIdToCode.put(R.layout.fragment_parts_point_inquiry_apply_complete, LAYOUT_FRAGMENTPARTSPOINTINQUIRYAPPLYCOMPLETE);
    sLayoutIdToCode.put(R.layout.fragment_parts_point_inquiry_apply_confirm, LAYOUT_FRAGMENTPARTSPOINTINQUIRYAPPLYCONFIRM);
    sLayoutIdToCode.put(R.layout.fragment_parts_point_inquiry_apply_confirm_receipt, LAYOUT_FRAGMENTPARTSPOINTINQUIRYAPPLYCONFIRMRECEIPT);
    sLayoutIdToCode.put(R.layout.fragment_parts_point_inquiry_apply_form, LAYOUT_FRAGMENTPARTSPOINTINQUIRYAPPLYFORM);
    sLayoutIdToCode.put(R.layout.fragment_parts_point_inquiry_apply_register_receipt, LAYOUT_FRAGMENTPARTSPOINTINQUIRYAPPLYREGISTERRECEIPT);
    sLayoutIdToCode.put(R.layout.fragment_parts_point_inquiry_menu_search, LAYOUT_FRAGMENTPARTSPOINTINQUIRYMENUSEARCH);
    sLayoutIdToCode.put(R.layout.fragment_parts_point_inquiry_point, LAYOUT_FRAGMENTPARTSPOINTINQUIRYPOINT);
    sLayoutIdToCode.put(R.layout.fragment_parts_point_inquiry_receipt_form, LAYOUT_FRAGMENTPARTSPOINTINQUIRYRECEIPTFORM);
    sLayoutIdToCode.put(R.layout.fragment_parts_point_inquiry_show_details, LAYOUT_FRAGMENTPARTSPOINTINQUIRYSHOWDETAILS);
    sLayoutIdToCode.put(R.layout.fragment_parts_point_register_receipt_users, LAYOUT_FRAGMENTPARTSPOINTREGISTERRECEIPTUSERS);
    sLayoutIdToCode.put(R.layout.fragment_parts_search_menu_page, LAYOUT_FRAGMENTPARTSSEARCHMENUPAGE);
    sLayoutIdToCode.put(R.layout.fragment_parts_show_error, LAYOUT_FRAGMENTPARTSSHOWERROR);
    sLayoutIdToCode.put(R.layout.fragment_parts_step_progress, LAYOUT_FRAGMENTPARTSSTEPPROGRESS);
    sLayoutIdToCode.put(R.layout.fragment_parts_tabmenu, LAYOUT_FRAGMENTPARTSTABMENU);
    sLayoutIdToCode.put(R.layout.fragment_parts_webview, LAYOUT_FRAGMENTPARTSWEBVIEW);
    sLayoutIdToCode.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    sLayoutIdToCode.put(R.layout.fragment_servermaintenance, LAYOUT_FRAGMENTSERVERMAINTENANCE);
    sLayoutIdToCode.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
  }

  /**
   * Each call builds a new list holding one new base-adapters mapper from the data binding
   * library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 from SparseIntArray.get, so they skip the switch and end
    // in null.
    int localizedLayoutId = sLayoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; a root with no tag throws RuntimeException before any
      // layout-specific check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own layout/<name>_0 tag and otherwise throws
      // IllegalArgumentException with the received tag appended; no case falls through to the
      // next.
      switch(localizedLayoutId) {
        // Code 1. Only the exact string layout/activity_main_0 matches: equals is case-sensitive
        // and checks the whole tag, so a root tagged with another suffix such as _1 reaches the
        // throw.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_main is invalid. Received: ", tag));
        }
        // Code 2: a dialog_nowloading root gets NowLoadingDialogBindingImpl. The exception text
        // names the layout and appends the tag received.
        case  LAYOUT_DIALOGNOWLOADING: {
          if ("layout/dialog_nowloading_0".equals(tag)) {
            return new NowLoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_nowloading is invalid. Received: ", tag));
        }
        // Code 3 pairs dialog_three_buttons with ThreeButtonsDialogBinding2, a class without the
        // Impl suffix; the code decides the class here, not the class name.
        case  LAYOUT_DIALOGTHREEBUTTONS: {
          if ("layout/dialog_three_buttons_0".equals(tag)) {
            return new ThreeButtonsDialogBinding2(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for dialog_three_buttons is invalid. Received: ", tag));
        }
        // Code 4. Example: R.layout.fragment_home looks up to 4, and a root tagged
        // layout/fragment_home_0 returns a new HomeFragmentBindingImpl; every call builds a fresh
        // binding.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_home is invalid. Received: ", tag));
        }
        // Code 5 for fragment_mypage. The tag check stops a view inflated from some other layout
        // from being bound as MyPageBindingImpl.
        case  LAYOUT_FRAGMENTMYPAGE: {
          if ("layout/fragment_mypage_0".equals(tag)) {
            return new MyPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_mypage is invalid. Received: ", tag));
        }
        // Code 6 for fragment_other. A failure here raises IllegalArgumentException, unlike the
        // RuntimeException thrown earlier for a missing tag.
        case  LAYOUT_FRAGMENTOTHER: {
          if ("layout/fragment_other_0".equals(tag)) {
            return new OtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_other is invalid. Received: ", tag));
        }
        // Code 7 expects layout/fragment_parts_bottomup_header_0. A root from
        // fragment_parts_bottomup_header_2 carries a different tag and fails here if sent with
        // this code.
        case  LAYOUT_FRAGMENTPARTSBOTTOMUPHEADER: {
          if ("layout/fragment_parts_bottomup_header_0".equals(tag)) {
            return new BottomupHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_bottomup_header is invalid. Received: ", tag));
        }
        // Code 8 is the second bottom-up header. Its tag ends in _2_0, and it maps to
        // BottomupHeader2BindingImpl rather than the BottomupHeaderBinding2 of code 7.
        case  LAYOUT_FRAGMENTPARTSBOTTOMUPHEADER2: {
          if ("layout/fragment_parts_bottomup_header_2_0".equals(tag)) {
            return new BottomupHeader2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_bottomup_header_2 is invalid. Received: ", tag));
        }
        // Code 9: fragment_parts_camera_bottom becomes PartsCameraBottomBindingImpl only with its
        // own tag.
        case  LAYOUT_FRAGMENTPARTSCAMERABOTTOM: {
          if ("layout/fragment_parts_camera_bottom_0".equals(tag)) {
            return new PartsCameraBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_camera_bottom is invalid. Received: ", tag));
        }
        // Code 10: fragment_parts_firstregist maps to FirstRegistBinding; any other tag is
        // rejected.
        case  LAYOUT_FRAGMENTPARTSFIRSTREGIST: {
          if ("layout/fragment_parts_firstregist_0".equals(tag)) {
            return new FirstRegistBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_firstregist is invalid. Received: ", tag));
        }
        // Code 11: the header part is bound as PartsHeaderBindingImpl when tagged
        // layout/fragment_parts_header_0.
        case  LAYOUT_FRAGMENTPARTSHEADER: {
          if ("layout/fragment_parts_header_0".equals(tag)) {
            return new PartsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_header is invalid. Received: ", tag));
        }
        // Code 12: fragment_parts_journal maps to JournalBinding, again a class without the Impl
        // suffix.
        case  LAYOUT_FRAGMENTPARTSJOURNAL: {
          if ("layout/fragment_parts_journal_0".equals(tag)) {
            return new JournalBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_journal is invalid. Received: ", tag));
        }
        // Code 13 for fragment_parts_login. Its tag differs from fragment_parts_login_faq, code
        // 14, only by the _faq part, and equals tells them apart.
        case  LAYOUT_FRAGMENTPARTSLOGIN: {
          if ("layout/fragment_parts_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_login is invalid. Received: ", tag));
        }
        // Code 14: the login FAQ part is bound as LoginFaqBindingImpl.
        case  LAYOUT_FRAGMENTPARTSLOGINFAQ: {
          if ("layout/fragment_parts_login_faq_0".equals(tag)) {
            return new LoginFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_login_faq is invalid. Received: ", tag));
        }
        // Code 15: fragment_parts_memberconfirm maps to MemberConfirmBindingImpl.
        case  LAYOUT_FRAGMENTPARTSMEMBERCONFIRM: {
          if ("layout/fragment_parts_memberconfirm_0".equals(tag)) {
            return new MemberConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_memberconfirm is invalid. Received: ", tag));
        }
        // Code 16: fragment_parts_password_confirmation maps to PasswordConfirmationBindingImpl.
        case  LAYOUT_FRAGMENTPARTSPASSWORDCONFIRMATION: {
          if ("layout/fragment_parts_password_confirmation_0".equals(tag)) {
            return new PasswordConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_password_confirmation is invalid. Received: ", tag));
        }
        // Code 17, the first point_inquiry layout, maps to PartsZallaVikApplyBindingImpl. Its tag
        // is a prefix of the longer apply_* tags but still must match exactly.
        case  LAYOUT_FRAGMENTPARTSPOINTINQUIRYAPPLY: {
          if ("layout/fragment_parts_point_inquiry_apply_0".equals(tag)) {
            return new PartsZallaVikApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_point_inquiry_apply is invalid. Received: ", tag));
        }
        // Code 18: the apply camera layout maps to PartsZallaVikApplyCameraBindingImpl.
        case  LAYOUT_FRAGMENTPARTSPOINTINQUIRYAPPLYCAMERA: {
          if ("layout/fragment_parts_point_inquiry_apply_camera_0".equals(tag)) {
            return new PartsZallaVikApplyCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_point_inquiry_apply_camera is invalid. Received: ", tag));
        }
        // Code 19: the apply complete layout maps to PartsZallaVikApplyCompleteBindingImpl.
        case  LAYOUT_FRAGMENTPARTSPOINTINQUIRYAPPLYCOMPLETE: {
          if ("layout/fragment_parts_point_inquiry_apply_complete_0".equals(tag)) {
            return new PartsZallaVikApplyCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_point_inquiry_apply_complete is invalid. Received: ", tag));
        }
        // Code 20: the apply confirm layout maps to ZallaVikApplyConfirmBindingImpl, whose name
        // lacks the Parts prefix of its neighbors.
        case  LAYOUT_FRAGMENTPARTSPOINTINQUIRYAPPLYCONFIRM: {
          if ("layout/fragment_parts_point_inquiry_apply_confirm_0".equals(tag)) {
            return new ZallaVikApplyConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_point_inquiry_apply_confirm is invalid. Received: ", tag));
        }
        // Code 21: apply_confirm_receipt has its own code and tag, separate from code 20, and maps
        // to PartsZallaVikApplyConfirmReceiptBinding.
        case  LAYOUT_FRAGMENTPARTSPOINTINQUIRYAPPLYCONFIRMRECEIPT: {
          if ("layout/fragment_parts_point_inquiry_apply_confirm_receipt_0".equals(tag)) {
            return new PartsZallaVikApplyConfirmReceiptBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_point_inquiry_apply_confirm_receipt is invalid. Received: ", tag));
        }
        // Code 22: the apply form layout maps to PartsZallaVikApplyFormBindingImpl.
        case  LAYOUT_FRAGMENTPARTSPOINTINQUIRYAPPLYFORM: {
          if ("layout/fragment_parts_point_inquiry_apply_form_0".equals(tag)) {
            return new PartsZallaVikApplyFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_point_inquiry_apply_form is invalid. Received: ", tag));
        }
        // Code 23: apply_register_receipt maps to ZallaVikApplyRegisterReceiptBinding.
        case  LAYOUT_FRAGMENTPARTSPOINTINQUIRYAPPLYREGISTERRECEIPT: {
          if ("layout/fragment_parts_point_inquiry_apply_register_receipt_0".equals(tag)) {
            return new ZallaVikApplyRegisterReceiptBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_point_inquiry_apply_register_receipt is invalid. Received: ", tag));
        }
        // Code 24: the point_inquiry menu search layout maps to ZallaVikMenuSearchBindingImpl.
        case  LAYOUT_FRAGMENTPARTSPOINTINQUIRYMENUSEARCH: {
          if ("layout/fragment_parts_point_inquiry_menu_search_0".equals(tag)) {
            return new ZallaVikMenuSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_point_inquiry_menu_search is invalid. Received: ", tag));
        }
        // Code 25: fragment_parts_point_inquiry_point maps to ZallaVikPointBinding.
        case  LAYOUT_FRAGMENTPARTSPOINTINQUIRYPOINT: {
          if ("layout/fragment_parts_point_inquiry_point_0".equals(tag)) {
            return new ZallaVikPointBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_point_inquiry_point is invalid. Received: ", tag));
        }
        // Code 26: the point_inquiry receipt form maps to ReceiptFormBinding.
        case  LAYOUT_FRAGMENTPARTSPOINTINQUIRYRECEIPTFORM: {
          if ("layout/fragment_parts_point_inquiry_receipt_form_0".equals(tag)) {
            return new ReceiptFormBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_point_inquiry_receipt_form is invalid. Received: ", tag));
        }
        // Code 27: show_details maps to ZallaVikDetailsBindingImpl, closing the point_inquiry
        // range.
        case  LAYOUT_FRAGMENTPARTSPOINTINQUIRYSHOWDETAILS: {
          if ("layout/fragment_parts_point_inquiry_show_details_0".equals(tag)) {
            return new ZallaVikDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_point_inquiry_show_details is invalid. Received: ", tag));
        }
        // Code 28: fragment_parts_point_register_receipt_users maps to
        // ApplyReceiptUsersBindingImpl.
        case  LAYOUT_FRAGMENTPARTSPOINTREGISTERRECEIPTUSERS: {
          if ("layout/fragment_parts_point_register_receipt_users_0".equals(tag)) {
            return new ApplyReceiptUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_point_register_receipt_users is invalid. Received: ", tag));
        }
        // Code 29: fragment_parts_search_menu_page maps to ContainerBindingImpl, a class named
        // unlike its layout.
        case  LAYOUT_FRAGMENTPARTSSEARCHMENUPAGE: {
          if ("layout/fragment_parts_search_menu_page_0".equals(tag)) {
            return new ContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_search_menu_page is invalid. Received: ", tag));
        }
        // Code 30: the error part maps to PartsShowErrorBindingImpl.
        case  LAYOUT_FRAGMENTPARTSSHOWERROR: {
          if ("layout/fragment_parts_show_error_0".equals(tag)) {
            return new PartsShowErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_show_error is invalid. Received: ", tag));
        }
        // Code 31: the step progress part maps to PartsStepProgressBindingImpl.
        case  LAYOUT_FRAGMENTPARTSSTEPPROGRESS: {
          if ("layout/fragment_parts_step_progress_0".equals(tag)) {
            return new PartsStepProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_step_progress is invalid. Received: ", tag));
        }
        // Code 32: fragment_parts_tabmenu maps to PartsTabMenuBindingImpl.
        case  LAYOUT_FRAGMENTPARTSTABMENU: {
          if ("layout/fragment_parts_tabmenu_0".equals(tag)) {
            return new PartsTabMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_tabmenu is invalid. Received: ", tag));
        }
        // Code 33: fragment_parts_webview maps to WebViewBindingImpl. It is a different layout
        // from fragment_search, code 34, even though that one's binding class is
        // SearchWebviewBinding.
        case  LAYOUT_FRAGMENTPARTSWEBVIEW: {
          if ("layout/fragment_parts_webview_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_parts_webview is invalid. Received: ", tag));
        }
        // Code 34: fragment_search maps to SearchWebviewBinding.
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new SearchWebviewBinding(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_search is invalid. Received: ", tag));
        }
        // Code 35: fragment_servermaintenance maps to ServerMaintenanceBindingImpl.
        case  LAYOUT_FRAGMENTSERVERMAINTENANCE: {
          if ("layout/fragment_servermaintenance_0".equals(tag)) {
            return new ServerMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_servermaintenance is invalid. Received: ", tag));
        }
        // Code 36, the last: fragment_splash maps to SplashBinding2.
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new SplashBinding2(component, view);
          }
          throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_splash is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layouts absent from sLayoutIdToCode, since every code in the table has a
    // case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form; only views[0] is examined.
    int localizedLayoutId = sLayoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the first view must carry a tag, or RuntimeException is thrown.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
