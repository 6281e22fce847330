/*
 * Binds the point inquiry apply form to its view model. setViewModel stores the model, sets dirty
 * bit 0x1 and requests a rebind; the constructor sets bit 0x2 instead, so the first pass also
 * fills the fixed title and step texts. executeBindings snapshots and clears the flags under the
 * object lock, reads check mode and the cafe point entry values, and records each condition's
 * outcome as an extra bit, so some values are read only on the branch that needs them. It then
 * pushes edit states, visibilities and texts to the views, and later passes come only from
 * setViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import bindingadapter.BindingAdapters;
import kotlin.jvm.internal.Intrinsics;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.CafePointEntryBase;
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryinfo.CafePointEntryInfoResponse;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyViewModel;

public class PartsZallaVikApplyBindingImpl extends PartsZallaVikApplyBindingBase {

    /**
     * Maps 20 view ids to slots 25 to 44 of the 45-slot bindings array; the private constructor
     * reads these slots and also slots 0 to 24.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.base_layout, 25);
        viewIdIndexes.put(R.id.scroll_view, 26);
        viewIdIndexes.put(R.id.show_error_fragment, 27);
        viewIdIndexes.put(R.id.inquiry_apply_form, 28);
        viewIdIndexes.put(R.id.rg_email, 29);
        viewIdIndexes.put(R.id.area_other_mail_address, 30);
        viewIdIndexes.put(R.id.area_usable_point, 31);
        viewIdIndexes.put(R.id.tv_usable_point, 32);
        viewIdIndexes.put(R.id.area_usage_amount, 33);
        viewIdIndexes.put(R.id.area_inquiry_point, 34);
        viewIdIndexes.put(R.id.inquiry_point, 35);
        viewIdIndexes.put(R.id.list_intended_use, 36);
        viewIdIndexes.put(R.id.area_receipt, 37);
        viewIdIndexes.put(R.id.bt_register_receipt, 38);
        viewIdIndexes.put(R.id.registered_receipt, 39);
        viewIdIndexes.put(R.id.bt_recipt1, 40);
        viewIdIndexes.put(R.id.bt_recipt2, 41);
        viewIdIndexes.put(R.id.bt_recipt3, 42);
        viewIdIndexes.put(R.id.bt_recipt4, 43);
        viewIdIndexes.put(R.id.bt_recipt5, 44);
    }
    // views
    public final View mboundView14;

    public PartsZallaVikApplyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 45 slots, for indexes 0 to 44, as read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 45, viewIdIndexes));
    }
    private PartsZallaVikApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For instance,
        // slot 34, keyed by area_inquiry_point, is the second view argument, and the ReceiptButton
        // slots 40 to 44 come before registerReceiptButton at slot 38.
        super(bindingComponent, root, 0
            , (com.dranora.w7.membersnaviandroidapp.views.OrangeLargeButton) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[37]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (com.dranora.w7.membersnaviandroidapp.views.ReceiptButton) bindings[40]
            , (com.dranora.w7.membersnaviandroidapp.views.ReceiptButton) bindings[41]
            , (com.dranora.w7.membersnaviandroidapp.views.ReceiptButton) bindings[42]
            , (com.dranora.w7.membersnaviandroidapp.views.ReceiptButton) bindings[43]
            , (com.dranora.w7.membersnaviandroidapp.views.ReceiptButton) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[21]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[35]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (com.dranora.w7.membersnaviandroidapp.views.BlueMiddleButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[39]
            , (android.widget.RadioGroup) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[26]
            , (androidx.fragment.app.FragmentContainerView) bindings[27]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (com.dranora.w7.membersnaviandroidapp.views.TableRow) bindings[5]
            , (com.dranora.w7.membersnaviandroidapp.views.TableRow) bindings[3]
            , (com.dranora.w7.membersnaviandroidapp.views.TableRow) bindings[4]
            , (com.dranora.w7.membersnaviandroidapp.views.TableRow) bindings[6]
            , (com.dranora.w7.membersnaviandroidapp.views.TableRow) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // Clears the tag on every view that executeBindings later writes to, plus the root layout
        // in slot 0.
        this.confirmButton.setTag(null);
        this.inputField1.setTag(null);
        this.inputField2.setTag(null);
        this.inputField3.setTag(null);
        this.inputField4.setTag(null);
        this.inputField5.setTag(null);
        this.inputField6.setTag(null);
        this.inputField7.setTag(null);
        this.inputField8.setTag(null);
        this.inputField9.setTag(null);
        this.titleFragment.setTag(null);
        this.intendedUseArea.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.registerButton.setTag(null);
        this.mailOption1.setTag(null);
        this.mailOption3.setTag(null);
        this.mailOption2.setTag(null);
        this.stepFragment.setTag(null);
        this.companyRow.setTag(null);
        this.emailRow.setTag(null);
        this.memberNameRow.setTag(null);
        this.addressRow.setTag(null);
        this.receiptRow.setTag(null);
        this.mailNoticeText.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Runs after the field initializer has set every bit and leaves only 0x2, so the first
        // pass fills the static texts. Because 0x2 is also inside the 0x3 mask, the view model
        // block runs on that pass even when no model is set.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Runs in the pass that requestRebind schedules. Reading mDirtyFlags under the lock keeps it
     * consistent with setViewModel, which also locks on this object.
     */
    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setViewModel call during this
        // pass sets a fresh bit and keeps hasPendingBindings true for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local. A null model leaves every value below at its default; for
        // example, viewModelCheckModeNot stays false, which hides confirmButton and locks all nine
        // edit fields.
        PartsZallaVikApplyViewModel viewModel = this.viewModel;
        boolean viewModelCheckModeNot = false;
        CafePointEntryBase viewModelCafePointEntryBase = null;
        String viewModelBuildFacilityCodeLabel = null;
        String viewModelBuildPeriodText = null;
        String viewModelFormatMemberId = null;
        int viewModelCheckModeViewGONEViewVISIBLE = 0;
        CafePointEntryInfoResponse.M107Form[] viewModelCafePointEntryBaseArrM107Form = null;
        String viewModelCafePointEntryBaseCompanyName = null;
        String viewModelCafePointEntryBaseOnlySendMail2 = null;
        String viewModelCafePointEntryBaseMemberName = null;
        String viewModelCafePointEntryBaseMenuBk0 = null;
        Boolean viewModelCafePointEntryBaseShowButtonPopup = null;
        String viewModelCafePointEntryBaseOnlySendMail1 = null;
        boolean viewModelCafePointEntryBaseArrM107FormJavaLangObjectNull = false;
        boolean viewModelCafePointEntryBaseOnlySendMail2JavaLangObjectNull = false;
        String stringFormatViewModelCafePointEntryBaseOnlySendMail2 = null;
        String stringFormatViewModelCafePointEntryBaseOnlySendMail1 = null;
        boolean viewDataBindingSafeUnboxViewModelCafePointEntryBaseShowButtonPopup = false;
        boolean viewDataBindingSafeUnboxViewModelCafePointEntryBaseShowButtonPopupNot = false;
        String viewModelMenuBk0Viewm = null;
        int viewModelCafePointEntryBaseOnlySendMail2JavaLangObjectNullVISIBLEGONE = 0;

        // Bit 0x1 (new model) or 0x2 (first pass) runs this block. When neither is set, the
        // view-writing blocks below are skipped as well, so no view is reset.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read !viewModel.checkMode
                viewModelCheckModeNot = !viewModel.checkMode;
                // read viewModel.cafePointEntryBase
                viewModelCafePointEntryBase = viewModel.getCafePointEntryBase();
                // These three texts come from view model methods rather than entry base fields, so
                // they are computed whenever a model exists, even if its entry base is null.
                viewModelBuildFacilityCodeLabel = viewModel.buildFacilityLabel();
                viewModelBuildPeriodText = viewModel.buildPeriodText();
                viewModelFormatMemberId = viewModel.formatMemberId();
            }

            // Records the check-mode outcome as bit 0x800 (check mode off) or 0x400 (check mode
            // on).
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelCheckModeNot) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read !viewModel.checkMode ? View.VISIBLE : View.GONE
            viewModelCheckModeViewGONEViewVISIBLE = viewModelCheckModeNot ? View.VISIBLE : View.GONE;

            // A null entry base leaves every field below null. showButtonPopup then unboxes to
            // false, which later forces mailNoticeText visible and hides registerButton.
            if (viewModelCafePointEntryBase != null) {
                // read viewModel.cafePointEntryBase.arrM107Form
                viewModelCafePointEntryBaseArrM107Form = viewModelCafePointEntryBase.getArrM107Form();
                // read viewModel.cafePointEntryBase.companyName
                viewModelCafePointEntryBaseCompanyName = viewModelCafePointEntryBase.getCompanyName();
                // read viewModel.cafePointEntryBase.onlySendMail2
                viewModelCafePointEntryBaseOnlySendMail2 = viewModelCafePointEntryBase.getOnlySendMail2();
                // read viewModel.cafePointEntryBase.memberName
                viewModelCafePointEntryBaseMemberName = viewModelCafePointEntryBase.getMemberName();
                // read viewModel.cafePointEntryBase.menuBk0
                viewModelCafePointEntryBaseMenuBk0 = viewModelCafePointEntryBase.getMenuBk0();
                // read viewModel.cafePointEntryBase.showButtonPopup
                viewModelCafePointEntryBaseShowButtonPopup = viewModelCafePointEntryBase.getShowButtonPopup();
                // read viewModel.cafePointEntryBase.onlySendMail1
                viewModelCafePointEntryBaseOnlySendMail1 = viewModelCafePointEntryBase.getOnlySendMail1();
            }
            // read viewModel.cafePointEntryBase.arrM107Form != null
            viewModelCafePointEntryBaseArrM107FormJavaLangObjectNull = viewModelCafePointEntryBaseArrM107Form != null;
            // read viewModel.cafePointEntryBase.onlySendMail2 != null
            viewModelCafePointEntryBaseOnlySendMail2JavaLangObjectNull = viewModelCafePointEntryBaseOnlySendMail2 != null;
            // Both mail option labels are formatted from resource strings, with the address values
            // as format arguments, even when those values are null.
            stringFormatViewModelCafePointEntryBaseOnlySendMail2 = this.mailOption2.getResources().getString(R.string.app_point_inquiry_confirm_mail_select_to_mailaddress2, viewModelCafePointEntryBaseOnlySendMail2);
            // safeUnbox turns a null Boolean into false, so a missing flag counts as no popup
            // button.
            viewDataBindingSafeUnboxViewModelCafePointEntryBaseShowButtonPopup = ViewDataBinding.safeUnbox(viewModelCafePointEntryBaseShowButtonPopup);
            stringFormatViewModelCafePointEntryBaseOnlySendMail1 = this.mailOption1.getResources().getString(R.string.app_point_inquiry_confirm_mail_select_to_mailaddress1, viewModelCafePointEntryBaseOnlySendMail1);

            // 0x8 marks a non-null arrM107Form and is the only case in which its length is read
            // below; 0x4 marks null.
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelCafePointEntryBaseArrM107FormJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // 0x20 and 0x10 record whether onlySendMail2 is present or null.
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelCafePointEntryBaseOnlySendMail2JavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // normalizeNewlines runs only when a model exists; without one, the receipt row text
            // stays null.
            if (viewModel != null) {
                // read viewModel.normalizeNewlines(viewModel.cafePointEntryBase.menuBk0)
                viewModelMenuBk0Viewm = viewModel.normalizeNewlines(viewModelCafePointEntryBaseMenuBk0);
            }
            // read viewModel.cafePointEntryBase.onlySendMail2 != null ? View.VISIBLE : View.GONE
            viewModelCafePointEntryBaseOnlySendMail2JavaLangObjectNullVISIBLEGONE = viewModelCafePointEntryBaseOnlySendMail2JavaLangObjectNull ? View.VISIBLE : View.GONE;
            // read !ViewDataBinding.safeUnbox(viewModel.cafePointEntryBase.showButtonPopup)
            viewDataBindingSafeUnboxViewModelCafePointEntryBaseShowButtonPopupNot = !viewDataBindingSafeUnboxViewModelCafePointEntryBaseShowButtonPopup;

            // 0x4000 is set when showButtonPopup is true and gates the facCd read below; 0x8000
            // marks false or null.
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewDataBindingSafeUnboxViewModelCafePointEntryBaseShowButtonPopupNot) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // 0x20000 is set when showButtonPopup is true and gates the openMode comparison;
            // 0x10000 marks false or null.
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewDataBindingSafeUnboxViewModelCafePointEntryBaseShowButtonPopup) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }

        // read viewModel.cafePointEntryBase.arrM107Form.length != 0
        boolean viewModelCafePointEntryBaseArrM107FormLength0JavaLangObjectNull = false;
        // The length is read only on the 0x8 branch. For example, an empty array gives 0, so the
        // flag is false and intendedUseArea is hidden.
        if ((dirtyFlags & 0x8L) != 0) {
            viewModelCafePointEntryBaseArrM107FormLength0JavaLangObjectNull = (viewModelCafePointEntryBaseArrM107Form != null ? viewModelCafePointEntryBaseArrM107Form.length : 0) != 0;
        }
        // read viewModel.cafePointEntryBase.openMode == "new"
        boolean viewModelCafePointEntryBaseOpenModeNew = false;
        // 0x20000 is set only when showButtonPopup unboxed to true, which needs the entry base
        // read above to be non-null. Intrinsics.areEqual compares with equals and treats two nulls
        // as equal, so a null openMode gives false here.
        if ((dirtyFlags & 0x20000L) != 0 && viewModel != null) {
            viewModelCafePointEntryBaseOpenModeNew = Intrinsics.areEqual(viewModel.getCafePointEntryBase().getOpenMode(), "new");
        }
        // read viewModel.cafePointEntryBase.facCd != null
        boolean viewModelCafePointEntryBaseFacCdJavaLangObjectNull = false;
        // Reached only when showButtonPopup is true; in that case mailNoticeText is visible
        // exactly when facCd is non-null.
        if ((dirtyFlags & 0x4000L) != 0) {
            viewModelCafePointEntryBaseFacCdJavaLangObjectNull = (viewModelCafePointEntryBase != null ? viewModelCafePointEntryBase.getFacCd() : null) != null;
        }

        int viewVISIBLEViewModelCafePointEntryBaseArrM107FormLength0VISIBLEGONE = 0;
        int viewVISIBLEViewModelCafePointEntryBaseFacCdNullVISIBLEGONE = 0;
        // Default 0 equals View.VISIBLE, but these values are written to views only under the same
        // 0x3 condition that assigns them.
        int viewVISIBLEViewModelOpenModeNewShowButtonPopupVISIBLEGONE = 0;
        // Merges the lazily read flags with their guards. A null array forces the length flag
        // false; a false or null showButtonPopup forces the facCd flag true and openModeNew false.
        // Example: with showButtonPopup null, facCd is never read, the flag becomes true and
        // mailNoticeText shows, while registerButton is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!viewModelCafePointEntryBaseArrM107FormJavaLangObjectNull) {
                viewModelCafePointEntryBaseArrM107FormLength0JavaLangObjectNull = false;
            }
            if (viewDataBindingSafeUnboxViewModelCafePointEntryBaseShowButtonPopupNot) {
                viewModelCafePointEntryBaseFacCdJavaLangObjectNull = true;
            }
            if (!viewDataBindingSafeUnboxViewModelCafePointEntryBaseShowButtonPopup) {
                viewModelCafePointEntryBaseOpenModeNew = false;
            }

            // 0x2000/0x1000, 0x80/0x40 and 0x200/0x100 record these merged outcomes, paired in the
            // same way as above.
            if (viewModelCafePointEntryBaseArrM107FormLength0JavaLangObjectNull) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelCafePointEntryBaseFacCdJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelCafePointEntryBaseOpenModeNew) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Each merged flag maps true to VISIBLE and false to GONE; for example,
            // showButtonPopup true with openMode "new" makes registerButton VISIBLE.
            viewVISIBLEViewModelCafePointEntryBaseArrM107FormLength0VISIBLEGONE = viewModelCafePointEntryBaseArrM107FormLength0JavaLangObjectNull ? View.VISIBLE : View.GONE;
            viewVISIBLEViewModelCafePointEntryBaseFacCdNullVISIBLEGONE = viewModelCafePointEntryBaseFacCdJavaLangObjectNull ? View.VISIBLE : View.GONE;
            viewVISIBLEViewModelOpenModeNewShowButtonPopupVISIBLEGONE = viewModelCafePointEntryBaseOpenModeNew ? View.VISIBLE : View.GONE;
        }

        // Applied whenever the model block ran. With checkMode true, all nine edit fields are
        // locked, the three mail options are disabled and confirmButton is hidden; with checkMode
        // false, all of them are enabled.
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setVisibility(viewModelCheckModeViewGONEViewVISIBLE);
            this.inputField1.setClickable(viewModelCheckModeNot);
            this.inputField1.setCursorVisible(viewModelCheckModeNot);
            this.inputField1.setFocusable(viewModelCheckModeNot);
            this.inputField1.setFocusableInTouchMode(viewModelCheckModeNot);
            this.inputField2.setClickable(viewModelCheckModeNot);
            this.inputField2.setCursorVisible(viewModelCheckModeNot);
            this.inputField2.setFocusable(viewModelCheckModeNot);
            this.inputField2.setFocusableInTouchMode(viewModelCheckModeNot);
            this.inputField3.setClickable(viewModelCheckModeNot);
            this.inputField3.setCursorVisible(viewModelCheckModeNot);
            this.inputField3.setFocusable(viewModelCheckModeNot);
            this.inputField3.setFocusableInTouchMode(viewModelCheckModeNot);
            this.inputField4.setClickable(viewModelCheckModeNot);
            this.inputField4.setCursorVisible(viewModelCheckModeNot);
            this.inputField4.setFocusable(viewModelCheckModeNot);
            this.inputField4.setFocusableInTouchMode(viewModelCheckModeNot);
            this.inputField5.setClickable(viewModelCheckModeNot);
            this.inputField5.setCursorVisible(viewModelCheckModeNot);
            this.inputField5.setFocusable(viewModelCheckModeNot);
            this.inputField5.setFocusableInTouchMode(viewModelCheckModeNot);
            this.inputField6.setClickable(viewModelCheckModeNot);
            this.inputField6.setCursorVisible(viewModelCheckModeNot);
            this.inputField6.setFocusable(viewModelCheckModeNot);
            this.inputField6.setFocusableInTouchMode(viewModelCheckModeNot);
            this.inputField7.setClickable(viewModelCheckModeNot);
            this.inputField7.setCursorVisible(viewModelCheckModeNot);
            this.inputField7.setFocusable(viewModelCheckModeNot);
            this.inputField7.setFocusableInTouchMode(viewModelCheckModeNot);
            this.inputField8.setClickable(viewModelCheckModeNot);
            this.inputField8.setCursorVisible(viewModelCheckModeNot);
            this.inputField8.setFocusable(viewModelCheckModeNot);
            this.inputField8.setFocusableInTouchMode(viewModelCheckModeNot);
            this.inputField9.setClickable(viewModelCheckModeNot);
            this.inputField9.setCursorVisible(viewModelCheckModeNot);
            this.inputField9.setFocusable(viewModelCheckModeNot);
            this.inputField9.setFocusableInTouchMode(viewModelCheckModeNot);
            // intendedUseArea appears only for a non-null, non-empty arrM107Form.
            this.intendedUseArea.setVisibility(viewVISIBLEViewModelCafePointEntryBaseArrM107FormLength0VISIBLEGONE);
            // mboundView14 and mailOption2 share one visibility, which is VISIBLE only when
            // onlySendMail2 is non-null.
            this.mboundView14.setVisibility(viewModelCafePointEntryBaseOnlySendMail2JavaLangObjectNullVISIBLEGONE);
            this.registerButton.setVisibility(viewVISIBLEViewModelOpenModeNewShowButtonPopupVISIBLEGONE);
            this.mailOption1.setEnabled(viewModelCheckModeNot);
            TextBindingAdapter.setText(this.mailOption1, stringFormatViewModelCafePointEntryBaseOnlySendMail1);
            // mailOption3 gets only its enabled state here; its text is not bound.
            this.mailOption3.setEnabled(viewModelCheckModeNot);
            this.mailOption2.setEnabled(viewModelCheckModeNot);
            TextBindingAdapter.setText(this.mailOption2, stringFormatViewModelCafePointEntryBaseOnlySendMail2);
            this.mailOption2.setVisibility(viewModelCafePointEntryBaseOnlySendMail2JavaLangObjectNullVISIBLEGONE);
            // emailRow receives formatMemberId and addressRow receives buildPeriodText; receiptRow
            // gets menuBk0 after newline normalization.
            this.companyRow.setTextContent(viewModelCafePointEntryBaseCompanyName);
            this.emailRow.setTextContent(viewModelFormatMemberId);
            this.memberNameRow.setTextContent(viewModelCafePointEntryBaseMemberName);
            this.addressRow.setTextContent(viewModelBuildPeriodText);
            this.receiptRow.setTextContent(viewModelMenuBk0Viewm);
            // mailNoticeText carries the label from buildFacilityLabel; its visibility comes from
            // the merged facCd flag.
            TextBindingAdapter.setText(this.mailNoticeText, viewModelBuildFacilityCodeLabel);
            this.mailNoticeText.setVisibility(viewVISIBLEViewModelCafePointEntryBaseFacCdNullVISIBLEGONE);
        }
        // Runs only on the first pass, because only the constructor sets 0x2. setViewModel sets
        // 0x1 alone, so these static title and step texts are not reapplied.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setTitleVisible(this.titleFragment, false);
            // Title and step texts are resolved from the fragments' own resources each time this
            // block runs.
            BindingAdapters.setTitleText(this.titleFragment, this.titleFragment.getResources().getString(R.string.app_point_inquiry_apply_title));
            BindingAdapters.setStepVisibility(this.stepFragment, View.VISIBLE);
            BindingAdapters.setStep0Text(this.stepFragment, this.stepFragment.getResources().getString(R.string.app_point_inquiry_step0));
            BindingAdapters.setStep1Text(this.stepFragment, this.stepFragment.getResources().getString(R.string.app_point_inquiry_step1));
            BindingAdapters.setStep2Text(this.stepFragment, this.stepFragment.getResources().getString(R.string.app_point_inquiry_step2));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including 0x1 from setViewModel before its pass has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observed fields are registered (the constructor passes a local
        // field count of 0).
        return false;
    }

    @Override
    public void setViewModel(PartsZallaVikApplyViewModel ViewModel) {
        // The model is stored before the flag is set, so the pass that reads this.viewModel sees
        // the new value.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        // Schedules the pass; the 0x1 bit set above keeps hasPendingBindings true until that pass
        // runs.
        requestRebind();
    }
    // dirty flag: 0x1L marks a new view model, 0x2L requests the initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
