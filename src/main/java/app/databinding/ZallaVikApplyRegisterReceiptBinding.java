/*
 * Keeps a receipt-registration screen in step with its view model: seven text inputs, a formatted
 * header string, an HTML description and several visibility toggles all come from fourteen
 * LiveData values. c() registers each LiveData under its own local id, and a change notification
 * arrives through j(), which sets the matching bit in mDirtyFlags. c() then takes and clears the
 * flags under the object lock. It rereads and reregisters only the LiveData whose own bit, model
 * bit or initial-bind bit is set, and applies each result to its view. setViewModel sets the model
 * bit, which makes every block run on the next pass.
 */
package app.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import bindingadapter.BindingAdapters;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyRegisterReceiptViewModel;
import com.dranora.w7.membersnaviandroidapp.views.IndexHeader;

/**
 * Binds the receipt-registration layout to PartsZallaVikApplyRegisterReceiptViewModel. It
 * observes fourteen LiveData fields, and each owns one dirty bit from 0 to 13. Bit 14 marks a new
 * viewModel and bit 15 marks the initial bind.
 */
public class ZallaVikApplyRegisterReceiptBinding extends PartsZallaVikApplyRegisterReceiptBinding {

    /**
     * Maps views that have an id but no bound expression to slots 16–32 of the 33-slot bindings
     * array; slots 0–15 hold the root and the views this class updates, which the constructor
     * casts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_layout, 16);
        sViewsWithIds.put(R.id.scroll_view, 17);
        sViewsWithIds.put(R.id.show_error_fragment, 18);
        sViewsWithIds.put(R.id.area_add_receipt, 19);
        sViewsWithIds.put(R.id.bt_add_receipt, 20);
        sViewsWithIds.put(R.id.scanned_receipt, 21);
        sViewsWithIds.put(R.id.et_date, 22);
        sViewsWithIds.put(R.id.et_used_date, 23);
        sViewsWithIds.put(R.id.evidence_img_list1, 24);
        sViewsWithIds.put(R.id.evidence_img_list2, 25);
        sViewsWithIds.put(R.id.evidence_img_list3, 26);
        sViewsWithIds.put(R.id.evidence_img_list4, 27);
        sViewsWithIds.put(R.id.evidence_img_list5, 28);
        sViewsWithIds.put(R.id.point_users, 29);
        sViewsWithIds.put(R.id.dummy, 30);
        sViewsWithIds.put(R.id.bt_add_user, 31);
        sViewsWithIds.put(R.id.bt_register_receipt, 32);
    }
    /**
     * These views are declared here rather than in the superclass. The constructor sets each one
     * from a fixed bindings slot, and c() later changes only its visibility or text.
     */
    public final LinearLayoutCompat layoutContainer;
    public final IndexHeader indexHeader;
    public final LinearLayoutCompat layoutError;
    public final androidx.appcompat.widget.AppCompatTextView textDescription;
    public final LinearLayoutCompat textInputStartDate;
    public final LinearLayoutCompat textInputUsedDate;
    public final LinearLayoutCompat textInputUsersImageName;

    public ZallaVikApplyRegisterReceiptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 33 is one past the highest slot in sViewsWithIds, which is 32; a new id-only
        // view would need slot 33 and a larger count.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 33, sViewsWithIds));
    }
    private ZallaVikApplyRegisterReceiptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 14 matches the local ids 0–13 that c() passes to updateLiveDataRegistration
        // and that j() switches on. The casts follow the superclass's parameter order, so each
        // slot number has to match sViewsWithIds.
        super(bindingComponent, root, 14
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (com.dranora.w7.membersnaviandroidapp.views.BlueMiddleButton) bindings[20]
            , (com.dranora.w7.membersnaviandroidapp.views.BlueSmallButton) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.fragment.app.FragmentContainerView) bindings[30]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView) bindings[24]
            , (com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView) bindings[25]
            , (com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView) bindings[26]
            , (com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView) bindings[27]
            , (com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView) bindings[28]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
            , (com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (androidx.fragment.app.FragmentContainerView) bindings[18]
            );
        // Clears the tag on each bound view and on the root in slot 0, so that afterwards only the
        // R.id.dataBinding entry set below identifies the root with this binding.
        this.inputOne.setTag(null);
        this.inputTwo.setTag(null);
        this.inputThree.setTag(null);
        this.inputFour.setTag(null);
        this.inputFive.setTag(null);
        this.inputSix.setTag(null);
        this.inputSeven.setTag(null);
        this.fragmentOne.setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        // These fields are assigned after super returns, from slots 11, 12, 13, 2, 3, 5 and 6,
        // which fills out slots 0–15 together with the superclass views.
        this.layoutContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[11];
        this.layoutContainer.setTag(null);
        this.indexHeader = (com.dranora.w7.membersnaviandroidapp.views.IndexHeader) bindings[12];
        this.indexHeader.setTag(null);
        this.layoutError = (androidx.appcompat.widget.LinearLayoutCompat) bindings[13];
        this.layoutError.setTag(null);
        this.textDescription = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.textDescription.setTag(null);
        this.textInputStartDate = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.textInputStartDate.setTag(null);
        this.textInputUsedDate = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.textInputUsedDate.setTag(null);
        this.textInputUsersImageName = (androidx.appcompat.widget.LinearLayoutCompat) bindings[6];
        this.textInputUsersImageName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Only bit 15 is set at first. Every read mask includes 0x8000, so the first c() pass
        // reads all fourteen LiveData, and the header title, which is bound on bit 15 alone, is
        // also set.
        synchronized(this) {
            mDirtyFlags = 0x8000L;
        }
        m();
    }

    @Override
    public boolean e() {
        // Reports pending work while any bit is set, including the branch bits; the lock matches
        // the writers in j(), setViewModel and c().
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen in one locked step, so notifications that reach j()
            // during the view updates set bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, false or 0. Each output block further down tests the same mask
        // as the read block that fills its locals, so a view is only written in a pass where its
        // value was just read. If the model is null, every text becomes null, and every
        // Boolean-driven view becomes GONE because false maps to GONE.
        int androidxDatabindingViewDataBindingSafeUnboxTermsAcceptedGetValueViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxTermsAcceptedGetValue = false;
        java.lang.String remarksGetValue = null;
        java.lang.Boolean termsAcceptedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> remarks = null;
        java.lang.String serviceNameGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxPointsEnabledGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> termsAccepted = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPointsEnabledGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxConfirmedGetValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean pointsEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> serviceName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxConfirmedGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> pointsEnabled = null;
        java.lang.Boolean confirmedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> confirmed = null;
        java.lang.String addressGetValue = null;
        int addressGetValueJavaLangStringNullViewVISIBLEViewGONE = 0;
        java.lang.Boolean amountEnabledGetValue = null;
        java.lang.String companyNameGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAmountEnabledGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxAmountEnabledGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> amountEnabled = null;
        androidx.lifecycle.LiveData<java.lang.String> companyName = null;
        androidx.lifecycle.LiveData<java.lang.String> address = null;
        java.lang.String pointsUsedGetValue = null;
        boolean addressGetValueJavaLangStringNull = false;
        java.lang.String pointBalanceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> pointsUsed = null;
        java.lang.String contactPhoneGetValue = null;
        // The model is read once, so every block in this pass uses the same model even if
        // setViewModel replaces it meanwhile.
        com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyRegisterReceiptViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> pointBalance = null;
        androidx.lifecycle.LiveData<java.lang.String> contactPhone = null;
        java.lang.Boolean sendMailEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> telephone = null;
        java.lang.String telephoneGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxSendMailEnabledGetValueViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSendMailEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> sendMailEnabled = null;
        androidx.lifecycle.LiveData<java.lang.String> memberName = null;
        java.lang.String indexHeaderAndroidStringAppZallaVikRegisterReceiptOoImageRegisterViewTelephone = null;
        java.lang.String memberNameGetValue = null;

        // The mask 0xffff covers bits 0–15 (fourteen LiveData, the model and the initial bind). If
        // none of those bits is set, every read is skipped and the output checks below find no
        // matching bits.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Each block's mask is its LiveData bit plus 0x4000 (model) and 0x8000 (initial bind).
            // For example, 0xc001 runs when remarks changed, when the model was replaced, or on
            // the first bind.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remarks
                        remarks = viewModel.getRemarks();
                    }
                    // Called even when remarks is null, so a missing model drops any earlier
                    // registration under id 0. When the LiveData is present, its later changes
                    // reach j() with localFieldId 0 and set bit 0x1.
                    updateLiveDataRegistration(0, remarks);


                    // If the model or its LiveData is null, remarksGetValue stays null and
                    // inputThree is given null text.
                    if (remarks != null) {
                        // read viewModel.remarks.getValue()
                        remarksGetValue = remarks.getValue();
                    }
            }
            // termsAccepted is bit 1 (0x2) and drives layoutContainer.
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.termsAccepted
                        termsAccepted = viewModel.getTermsAccepted();
                    }
                    updateLiveDataRegistration(1, termsAccepted);


                    if (termsAccepted != null) {
                        // read viewModel.termsAccepted.getValue()
                        termsAcceptedGetValue = termsAccepted.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.termsAccepted.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxTermsAcceptedGetValue = ViewDataBinding.safeUnbox(termsAcceptedGetValue);
                if((dirtyFlags & 0xc002L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxTermsAcceptedGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.termsAccepted.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxTermsAcceptedGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxTermsAcceptedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // serviceName is bit 2 (0x4) and feeds inputFour.
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceName
                        serviceName = viewModel.getServiceName();
                    }
                    updateLiveDataRegistration(2, serviceName);


                    if (serviceName != null) {
                        // read viewModel.serviceName.getValue()
                        serviceNameGetValue = serviceName.getValue();
                    }
            }
            // pointsEnabled is bit 3 (0x8) and drives textInputUsersImageName: true gives VISIBLE,
            // and false or null gives GONE.
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pointsEnabled
                        pointsEnabled = viewModel.getPointsEnabled();
                    }
                    updateLiveDataRegistration(3, pointsEnabled);


                    if (pointsEnabled != null) {
                        // read viewModel.pointsEnabled.getValue()
                        pointsEnabledGetValue = pointsEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pointsEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxPointsEnabledGetValue = ViewDataBinding.safeUnbox(pointsEnabledGetValue);
                if((dirtyFlags & 0xc008L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxPointsEnabledGetValue) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pointsEnabled.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxPointsEnabledGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxPointsEnabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // confirmed is bit 4 (0x10) and drives textInputUsedDate in the same way: only a held
            // true shows it.
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmed
                        confirmed = viewModel.getConfirmed();
                    }
                    updateLiveDataRegistration(4, confirmed);


                    if (confirmed != null) {
                        // read viewModel.confirmed.getValue()
                        confirmedGetValue = confirmed.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.confirmed.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxConfirmedGetValue = ViewDataBinding.safeUnbox(confirmedGetValue);
                if((dirtyFlags & 0xc010L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxConfirmedGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.confirmed.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxConfirmedGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxConfirmedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // companyName is bit 5 (0x20) and feeds inputSeven.
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.companyName
                        companyName = viewModel.getCompanyName();
                    }
                    updateLiveDataRegistration(5, companyName);


                    if (companyName != null) {
                        // read viewModel.companyName.getValue()
                        companyNameGetValue = companyName.getValue();
                    }
            }
            // address is bit 6 (0x40). Its visibility comes from a null test rather than from
            // unboxing, so any non-null string makes textDescription VISIBLE.
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        address = viewModel.getAddress();
                    }
                    updateLiveDataRegistration(6, address);


                    if (address != null) {
                        // read viewModel.address.getValue()
                        addressGetValue = address.getValue();
                    }


                    // read viewModel.address.getValue() != null
                    addressGetValueJavaLangStringNull = (addressGetValue) != (null);
                if((dirtyFlags & 0xc040L) != 0) {
                    if(addressGetValueJavaLangStringNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read viewModel.address.getValue() != null ? View.VISIBLE : View.GONE
                    addressGetValueJavaLangStringNullViewVISIBLEViewGONE = ((addressGetValueJavaLangStringNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // amountEnabled is bit 7 (0x80) and drives textInputStartDate.
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountEnabled
                        amountEnabled = viewModel.getAmountEnabled();
                    }
                    updateLiveDataRegistration(7, amountEnabled);


                    if (amountEnabled != null) {
                        // read viewModel.amountEnabled.getValue()
                        amountEnabledGetValue = amountEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.amountEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxAmountEnabledGetValue = ViewDataBinding.safeUnbox(amountEnabledGetValue);
                if((dirtyFlags & 0xc080L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxAmountEnabledGetValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.amountEnabled.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxAmountEnabledGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxAmountEnabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // pointsUsed is bit 8 (0x100) and feeds inputSix.
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pointsUsed
                        pointsUsed = viewModel.getPointsUsed();
                    }
                    updateLiveDataRegistration(8, pointsUsed);


                    if (pointsUsed != null) {
                        // read viewModel.pointsUsed.getValue()
                        pointsUsedGetValue = pointsUsed.getValue();
                    }
            }
            // pointBalance is bit 9 (0x200) and feeds inputOne.
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pointBalance
                        pointBalance = viewModel.getPointBalance();
                    }
                    updateLiveDataRegistration(9, pointBalance);


                    if (pointBalance != null) {
                        // read viewModel.pointBalance.getValue()
                        pointBalanceGetValue = pointBalance.getValue();
                    }
            }
            // contactPhone is bit 10 (0x400) and feeds inputFive.
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contactPhone
                        contactPhone = viewModel.getContactPhone();
                    }
                    updateLiveDataRegistration(10, contactPhone);


                    if (contactPhone != null) {
                        // read viewModel.contactPhone.getValue()
                        contactPhoneGetValue = contactPhone.getValue();
                    }
            }
            // telephone is bit 11 (0x800) and is not shown directly; it becomes the format
            // argument of the header string.
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.telephone
                        telephone = viewModel.getTelephone();
                    }
                    updateLiveDataRegistration(11, telephone);


                    // The value, null included, is passed to getString as the format argument of a
                    // string resource read from indexHeader's resources.
                    if (telephone != null) {
                        // read viewModel.telephone.getValue()
                        telephoneGetValue = telephone.getValue();
                    }


                    // read @string/app_point_inquiry_register_receipt_oo_image_register(viewModel.telephone.getValue())
                    indexHeaderAndroidStringAppZallaVikRegisterReceiptOoImageRegisterViewTelephone = indexHeader.getResources().getString(R.string.app_point_inquiry_register_receipt_oo_image_register, telephoneGetValue);
            }
            // memberName is bit 12; its mask 0xd000 is 0x1000 | 0x4000 | 0x8000, and it feeds
            // inputTwo.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memberName
                        memberName = viewModel.getMemberName();
                    }
                    updateLiveDataRegistration(12, memberName);


                    if (memberName != null) {
                        // read viewModel.memberName.getValue()
                        memberNameGetValue = memberName.getValue();
                    }
            }
            // sendMailEnabled is bit 13; its mask 0xe000 is 0x2000 | 0x4000 | 0x8000, and it
            // drives layoutError.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sendMailEnabled
                        sendMailEnabled = viewModel.getSendMailEnabled();
                    }
                    updateLiveDataRegistration(13, sendMailEnabled);


                    if (sendMailEnabled != null) {
                        // read viewModel.sendMailEnabled.getValue()
                        sendMailEnabledGetValue = sendMailEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sendMailEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxSendMailEnabledGetValue = ViewDataBinding.safeUnbox(sendMailEnabledGetValue);
                if((dirtyFlags & 0xe000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSendMailEnabledGetValue) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sendMailEnabled.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxSendMailEnabledGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSendMailEnabledGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // For example, a new pointBalance value sets only 0x200 through j(). The pass then reads
        // and registers just that LiveData, and inputOne is the only view that gets new text.
        if ((dirtyFlags & 0xc200L) != 0) {

            TextBindingAdapter.setText(this.inputOne, pointBalanceGetValue);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            TextBindingAdapter.setText(this.inputTwo, memberNameGetValue);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            // inputThree receives the text of remarks, bit 0, the only LiveData registered under
            // id 0.
            TextBindingAdapter.setText(this.inputThree, remarksGetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            TextBindingAdapter.setText(this.inputFour, serviceNameGetValue);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            TextBindingAdapter.setText(this.inputFive, contactPhoneGetValue);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            TextBindingAdapter.setText(this.inputSix, pointsUsedGetValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            TextBindingAdapter.setText(this.inputSeven, companyNameGetValue);
        }
        // Runs only when bit 15 is set, and this class sets that bit only in its constructor, so a
        // new view model (0x4000) does not reapply the header flag or title.
        if ((dirtyFlags & 0x8000L) != 0) {

            BindingAdapters.bindHeaderFlag(this.fragmentOne, false);
            BindingAdapters.bindTitle(this.fragmentOne, this.fragmentOne.getResources().getString(R.string.app_point_inquiry_register_receipt));
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            // The visibility int was computed in the 0xc002 block, so it is only read in a pass
            // where that block ran.
            this.layoutContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTermsAcceptedGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            // The header text is the formatted resource string from the 0xc800 block, so it
            // changes only when telephone or the model changes.
            this.indexHeader.setText(indexHeaderAndroidStringAppZallaVikRegisterReceiptOoImageRegisterViewTelephone);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            this.layoutError.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSendMailEnabledGetValueViewVISIBLEViewGONE);
        }
        // For an address "a\nb", the text becomes "a<br>b" before parsing and shows on two lines.
        // Flag 0 to Html.fromHtml selects the legacy parsing mode.
        if ((dirtyFlags & 0xc040L) != 0) {

            // line breaks become <br> so the text renders as HTML
            this.textDescription.setText(addressGetValue != null ? Html.fromHtml(addressGetValue.replace("\n", "<br>"), 0) : "");
            // This uses the same null test as the text, so a null address gives empty text and
            // GONE together.
            this.textDescription.setVisibility(addressGetValueJavaLangStringNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            // textInputStartDate follows amountEnabled, textInputUsedDate follows confirmed, and
            // textInputUsersImageName follows pointsEnabled; each shows only when its value holds
            // true.
            this.textInputStartDate.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAmountEnabledGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            this.textInputUsedDate.setVisibility(androidxDatabindingViewDataBindingSafeUnboxConfirmedGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            this.textInputUsersImageName.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPointsEnabledGetValueViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean j(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that c() gave to updateLiveDataRegistration, and the bit set is 1
        // shifted left by that id; for example, id 9 (pointBalance) sets 0x200. The method returns
        // true only for ids 0–13 with fieldId 0.
        switch (localFieldId) {
            case 0:
                // Any fieldId other than 0 leaves the flags unchanged and returns false; the same
                // test repeats in every case.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            case 12:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            case 13:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            // c() never registers ids above 13, so they mark nothing.
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(PartsZallaVikApplyRegisterReceiptViewModel viewModel) {
        // The model is stored before its bit is set, so a pass started by that bit sees the new
        // model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 14 is part of every read mask, so the next c() rereads all fourteen LiveData
            // from the new model and moves each registration to the new instances.
            mDirtyFlags |= 0x4000L;
        }
        a(1);
        m();
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flags 0-13 (0x1L-0x2000L): live data fields of viewModel, in the order registered in c()
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): initial bind
        flags 16-27 (0x10000L-0x8000000L): visibility branches
    flag mapping end*/
}
