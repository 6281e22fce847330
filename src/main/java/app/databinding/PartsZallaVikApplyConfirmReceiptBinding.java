/*
 * Keeps the receipt confirmation screen in step with its view model through a bit mask of pending
 * work. Each observed LiveData owns one low bit: j() routes a change on local field id k to a
 * handler that sets bit 1 << k, while setViewModel and the constructor set the view-model and
 * initial-binding bits. c() takes and clears the mask under the lock and reruns each block whose
 * mask matches, passing every LiveData it reads to p under its field id. It then writes only the
 * views whose masks matched. Values are read from the view model on each pass, so replacing it
 * refreshes every field.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyConfirmReceiptViewModel;
import com.dranora.w7.membersnaviandroidapp.views.IndexHeader;
import com.dranora.w7.membersnaviandroidapp.views.TableRow;

/**
 * Binds the receipt confirmation layout to PartsZallaVikApplyConfirmReceiptViewModel. It
 * observes 17 LiveData fields and sets text and visibility on the rows and sections.
 */
public class PartsZallaVikApplyConfirmReceiptBinding extends ZallaVikApplyConfirmReceiptBinding {

    /**
     * Views that carry no data get slots 16 to 31. Slots 1 to 15 are the data-bound views assigned
     * in the constructor, and slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 16);
        sViewsWithIds.put(R.id.mark_send_back, 17);
        sViewsWithIds.put(R.id.mark_applying, 18);
        sViewsWithIds.put(R.id.mark_reapplying, 19);
        sViewsWithIds.put(R.id.mark_approved, 20);
        sViewsWithIds.put(R.id.mark_canceled_web, 21);
        sViewsWithIds.put(R.id.mark_canceled_rep, 22);
        sViewsWithIds.put(R.id.scanned_receipt, 23);
        sViewsWithIds.put(R.id.point_users, 24);
        sViewsWithIds.put(R.id.evidence_img_list1, 25);
        sViewsWithIds.put(R.id.evidence_img_list2, 26);
        sViewsWithIds.put(R.id.evidence_img_list3, 27);
        sViewsWithIds.put(R.id.evidence_img_list4, 28);
        sViewsWithIds.put(R.id.evidence_img_list5, 29);
        sViewsWithIds.put(R.id.bt_fix, 30);
        sViewsWithIds.put(R.id.bt_cancel, 31);
    }
    // views
    public final LinearLayoutCompat evidenceSection;
    public final IndexHeader headerView;
    public final LinearLayoutCompat pointSection;
    public final AppCompatTextView receiptImageLabel;
    public final TableRow rowAmountFirst;
    public final TableRow rowAmountSecond;
    public final LinearLayoutCompat amountSection;
    public final TableRow rowDate;
    public final TableRow rowNote;
    public final TableRow rowPeopleCount;
    public final TableRow rowReceiptText;
    public final TableRow rowStoreName;
    public final TableRow rowYenFirst;
    public final TableRow rowYenSecond;

    public PartsZallaVikApplyConfirmReceiptBinding(DataBindingComponent bindingComponent, View root) {
        // 32 covers slots 0 to 31, the highest being bindings[31] passed to super below.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 32, sViewsWithIds));
    }
    private PartsZallaVikApplyConfirmReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observed fields, local ids 0 to 16 as handled in j(). The casts
        // follow the parent constructor's parameter order, so bindings[31] and bindings[30] come
        // first and the scroll view in slot 16 comes last.
        super(bindingComponent, root, 17
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView) bindings[25]
            , (com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView) bindings[26]
            , (com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView) bindings[27]
            , (com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView) bindings[28]
            , (com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView) bindings[29]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView) bindings[23]
            , (android.widget.ScrollView) bindings[16]
            );
        this.fragmentContainer.setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        // Which value each row shows is decided in c(), not by its field name: rowDate gets
        // serviceName, rowStoreName gets remarks and rowNote gets companyName.
        this.rowDate = (com.dranora.w7.membersnaviandroidapp.views.TableRow) bindings[10];
        this.rowDate.setTag(null);
        this.rowStoreName = (com.dranora.w7.membersnaviandroidapp.views.TableRow) bindings[11];
        this.rowStoreName.setTag(null);
        this.rowPeopleCount = (com.dranora.w7.membersnaviandroidapp.views.TableRow) bindings[12];
        this.rowPeopleCount.setTag(null);
        this.rowNote = (com.dranora.w7.membersnaviandroidapp.views.TableRow) bindings[13];
        this.rowNote.setTag(null);
        this.evidenceSection = (androidx.appcompat.widget.LinearLayoutCompat) bindings[14];
        this.evidenceSection.setTag(null);
        this.headerView = (com.dranora.w7.membersnaviandroidapp.views.IndexHeader) bindings[15];
        this.headerView.setTag(null);
        this.pointSection = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.pointSection.setTag(null);
        this.receiptImageLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.receiptImageLabel.setTag(null);
        this.amountSection = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.amountSection.setTag(null);
        this.rowAmountFirst = (com.dranora.w7.membersnaviandroidapp.views.TableRow) bindings[6];
        this.rowAmountFirst.setTag(null);
        this.rowAmountSecond = (com.dranora.w7.membersnaviandroidapp.views.TableRow) bindings[7];
        this.rowAmountSecond.setTag(null);
        this.rowReceiptText = (com.dranora.w7.membersnaviandroidapp.views.TableRow) bindings[5];
        this.rowReceiptText.setTag(null);
        this.rowYenFirst = (com.dranora.w7.membersnaviandroidapp.views.TableRow) bindings[8];
        this.rowYenFirst.setTag(null);
        this.rowYenSecond = (com.dranora.w7.membersnaviandroidapp.views.TableRow) bindings[9];
        this.rowYenSecond.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Only the initial-binding bit is set here, not the view-model bit. Every field
                // block's mask includes 0x40000, so the first pass still runs every block, reading
                // null LiveData when no view model has been set.
                mDirtyFlags = 0x40000L;
        }
        m();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            // Any bit still set counts as pending, including one added by a change after the last
            // c() took its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean j(int localFieldId, Object object, int fieldId) {
        // Local field id k maps to bit 1 << k, which is also the id used in the p(k, ...) calls in
        // c(). For example, id 12 reaches onChangeViewModelContactPhone and sets 0x1000. Ids
        // outside 0 to 16 report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMemberName((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelRemarks((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelTermsAccepted((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelServiceName((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelPointsEnabled((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelConfirmed((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelCompanyName((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelSubmitEnabled((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelExpirationDate((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelAmountEnabled((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelPointsUsed((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeViewModelPointBalance((MutableLiveData) object, fieldId);
            case 12 :
                return onChangeViewModelContactPhone((MutableLiveData) object, fieldId);
            case 13 :
                return onChangeViewModelTelephone((MutableLiveData) object, fieldId);
            case 14 :
                return onChangeViewModelStoreName((MutableLiveData) object, fieldId);
            case 15 :
                return onChangeViewModelReceiptText((MutableLiveData) object, fieldId);
            case 16 :
                return onChangeViewModelSendMailEnabled((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below has this shape: only fieldId 0 marks its bit and returns true, any other
     * fieldId returns false, and the LiveData argument itself is not read.
     */
    private boolean onChangeViewModelMemberName(MutableLiveData ViewModelMemberName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemarks(MutableLiveData ViewModelRemarks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTermsAccepted(MutableLiveData ViewModelTermsAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelServiceName(MutableLiveData ViewModelServiceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPointsEnabled(MutableLiveData ViewModelPointsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmed(MutableLiveData ViewModelConfirmed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompanyName(MutableLiveData ViewModelCompanyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(MutableLiveData ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpirationDate(MutableLiveData ViewModelExpirationDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountEnabled(MutableLiveData ViewModelAmountEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPointsUsed(MutableLiveData ViewModelPointsUsed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPointBalance(MutableLiveData ViewModelPointBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactPhone(MutableLiveData ViewModelContactPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTelephone(MutableLiveData ViewModelTelephone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStoreName(MutableLiveData ViewModelStoreName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptText(MutableLiveData ViewModelReceiptText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10000 is the highest per-field bit; the view-model bit 0x20000 and the initial bit 0x40000
     * sit just above it.
     */
    private boolean onChangeViewModelSendMailEnabled(MutableLiveData ViewModelSendMailEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void c() {
        // Taking and zeroing the mask inside one lock means a change that arrives while the rest
        // of c() runs sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, 0 or false. A value is pushed to a view only under the same
        // mask that computed it, so a block that did not run never writes these defaults.
        LiveData viewModelMemberName = null;
        java.lang.String viewModelMemberNameD = null;
        java.lang.String viewModelMemberNameFormatted = null;
        LiveData viewModelRemarks = null;
        java.lang.String viewModelRemarksD = null;
        LiveData viewModelTermsAccepted = null;
        int evidenceSectionVisibility = 0;
        LiveData viewModelServiceName = null;
        java.lang.String viewModelServiceNameD = null;
        LiveData viewModelPointsEnabled = null;
        int rowAmountSecondVisibility = 0;
        LiveData viewModelConfirmed = null;
        int rowAmountFirstVisibility = 0;
        LiveData viewModelCompanyName = null;
        java.lang.String viewModelCompanyNameD = null;
        LiveData viewModelSubmitEnabled = null;
        int pointSectionVisibility = 0;
        LiveData viewModelExpirationDate = null;
        java.lang.String viewModelExpirationDateD = null;
        java.lang.String viewModelExpirationDateFormatted = null;
        LiveData viewModelAmountEnabled = null;
        int amountSectionVisibility = 0;
        LiveData viewModelPointsUsed = null;
        java.lang.String viewModelPointsUsedD = null;
        java.lang.String rowYenSecondText = null;
        LiveData viewModelPointBalance = null;
        java.lang.String viewModelPointBalanceD = null;
        java.lang.String rowYenFirstText = null;
        LiveData viewModelContactPhone = null;
        java.lang.String rowPeopleCountText = null;
        LiveData viewModelTelephone = null;
        java.lang.String viewModelTelephoneD = null;
        java.lang.String headerViewText = null;
        LiveData viewModelStoreName = null;
        java.lang.String viewModelStoreNameD = null;
        boolean storeNameNotNull = false;
        LiveData viewModelReceiptText = null;
        java.lang.String viewModelReceiptTextD = null;
        LiveData viewModelSendMailEnabled = null;
        int rowPeopleCountVisibility = 0;
        boolean storeNameNotEmpty = false;
        int receiptImageLabelVisibility = 0;

        // The view model is read once into a local, so every block in this pass works on the same
        // instance.
        PartsZallaVikApplyConfirmReceiptViewModel viewModel = this.viewModel;
        // 0x7ffff covers bits 0 to 18, the 17 field bits plus the view-model and initial bits; the
        // result bits set later in this method all lie above that range.
        if ((dirtyFlags & 0x7ffffL) != 0) {
            // Each block mask is 0x60000 plus one field bit, so a block runs when its own LiveData
            // changed, the view model was replaced, or on the initial pass; 0x60001 is the
            // memberName block.
            if ((dirtyFlags & 0x60001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.memberName
                    viewModelMemberName = viewModel.memberName;
                }
                // memberName, or null when no view model is set, goes to p under id 0, the same id
                // that j() sends to onChangeViewModelMemberName, so the id and the bit must stay
                // paired.
                p(0, viewModelMemberName);

                if (viewModelMemberName != null) {
                    viewModelMemberNameD = (java.lang.String) viewModelMemberName.getValue();
                }

                // getFormattedCardNumber is called whenever a view model is set, even if the value
                // read is null. Its result fills rowAmountFirst.
                if (viewModel != null) {
                    // read viewModel.getFormattedCardNumber(viewModel.memberName value)
                    viewModelMemberNameFormatted = viewModel.getFormattedCardNumber(viewModelMemberNameD);
                }
            }
            // Remarks feed the text of rowStoreName.
            if ((dirtyFlags & 0x60002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.remarks
                    viewModelRemarks = viewModel.remarks;
                }
                p(1, viewModelRemarks);

                if (viewModelRemarks != null) {
                    viewModelRemarksD = (java.lang.String) viewModelRemarks.getValue();
                }
            }
            // termsAccepted decides the visibility of evidenceSection.
            if ((dirtyFlags & 0x60004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.termsAccepted
                    viewModelTermsAccepted = viewModel.termsAccepted;
                }
                p(2, viewModelTermsAccepted);

                // The Boolean is read only when the LiveData exists; otherwise null is handed to
                // ViewDataBinding.n.
                boolean termsAccepted = ViewDataBinding.n(viewModelTermsAccepted != null ? (java.lang.Boolean) viewModelTermsAccepted.getValue() : null);
                // This check repeats the outer mask, so exactly one of the two result bits is set,
                // and only on the local copy of the mask, not on mDirtyFlags.
                if((dirtyFlags & 0x60004L) != 0) {
                    if(termsAccepted) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                // termsAccepted ? View.VISIBLE : View.GONE
                evidenceSectionVisibility = ((termsAccepted) ? (0) : (8));
            }
            // serviceName feeds the text of rowDate.
            if ((dirtyFlags & 0x60008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.serviceName
                    viewModelServiceName = viewModel.serviceName;
                }
                p(3, viewModelServiceName);

                if (viewModelServiceName != null) {
                    viewModelServiceNameD = (java.lang.String) viewModelServiceName.getValue();
                }
            }
            // pointsEnabled decides the visibility of rowAmountSecond, not of the point section.
            if ((dirtyFlags & 0x60010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pointsEnabled
                    viewModelPointsEnabled = viewModel.pointsEnabled;
                }
                p(4, viewModelPointsEnabled);

                boolean pointsEnabled = ViewDataBinding.n(viewModelPointsEnabled != null ? (java.lang.Boolean) viewModelPointsEnabled.getValue() : null);
                if((dirtyFlags & 0x60010L) != 0) {
                    if(pointsEnabled) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }

                // pointsEnabled ? View.VISIBLE : View.GONE
                rowAmountSecondVisibility = ((pointsEnabled) ? (0) : (8));
            }
            // confirmed decides the visibility of rowAmountFirst.
            if ((dirtyFlags & 0x60020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmed
                    viewModelConfirmed = viewModel.confirmed;
                }
                p(5, viewModelConfirmed);

                boolean confirmed = ViewDataBinding.n(viewModelConfirmed != null ? (java.lang.Boolean) viewModelConfirmed.getValue() : null);
                if((dirtyFlags & 0x60020L) != 0) {
                    if(confirmed) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // confirmed ? View.VISIBLE : View.GONE
                rowAmountFirstVisibility = ((confirmed) ? (0) : (8));
            }
            // companyName feeds the text of rowNote.
            if ((dirtyFlags & 0x60040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.companyName
                    viewModelCompanyName = viewModel.companyName;
                }
                p(6, viewModelCompanyName);

                if (viewModelCompanyName != null) {
                    viewModelCompanyNameD = (java.lang.String) viewModelCompanyName.getValue();
                }
            }
            // submitEnabled decides the visibility of pointSection, inverted.
            if ((dirtyFlags & 0x60080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled = viewModel.submitEnabled;
                }
                p(7, viewModelSubmitEnabled);

                // The value is negated first. submitEnabled true gives submitDisabled false, sets
                // 0x80000 and hides pointSection with 8; a false result shows it with 0.
                boolean submitDisabled = !ViewDataBinding.n(viewModelSubmitEnabled != null ? (java.lang.Boolean) viewModelSubmitEnabled.getValue() : null);
                if((dirtyFlags & 0x60080L) != 0) {
                    if(submitDisabled) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                // submitEnabled ? View.GONE : View.VISIBLE
                pointSectionVisibility = ((submitDisabled) ? (0) : (8));
            }
            // expirationDate goes through the same getFormattedCardNumber as memberName, and the
            // result fills rowAmountSecond.
            if ((dirtyFlags & 0x60100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.expirationDate
                    viewModelExpirationDate = viewModel.expirationDate;
                }
                p(8, viewModelExpirationDate);

                if (viewModelExpirationDate != null) {
                    viewModelExpirationDateD = (java.lang.String) viewModelExpirationDate.getValue();
                }

                if (viewModel != null) {
                    // read viewModel.getFormattedCardNumber(viewModel.expirationDate value)
                    viewModelExpirationDateFormatted = viewModel.getFormattedCardNumber(viewModelExpirationDateD);
                }
            }
            // amountEnabled decides the visibility of amountSection.
            if ((dirtyFlags & 0x60200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.amountEnabled
                    viewModelAmountEnabled = viewModel.amountEnabled;
                }
                p(9, viewModelAmountEnabled);

                boolean amountEnabled = ViewDataBinding.n(viewModelAmountEnabled != null ? (java.lang.Boolean) viewModelAmountEnabled.getValue() : null);
                if((dirtyFlags & 0x60200L) != 0) {
                    if(amountEnabled) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }

                // amountEnabled ? View.VISIBLE : View.GONE
                amountSectionVisibility = ((amountEnabled) ? (0) : (8));
            }
            // pointsUsed feeds rowYenSecond, and pointBalance below feeds rowYenFirst.
            if ((dirtyFlags & 0x60400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pointsUsed
                    viewModelPointsUsed = viewModel.pointsUsed;
                }
                p(10, viewModelPointsUsed);

                if (viewModelPointsUsed != null) {
                    viewModelPointsUsedD = (java.lang.String) viewModelPointsUsed.getValue();
                }

                // getFormattedPointNumber(viewModel.pointsUsed value) + "円"
                rowYenSecondText = Intrinsics.stringPlus(viewModel != null ? viewModel.getFormattedPointNumber(viewModelPointsUsedD) : null, "円");
            }
            if ((dirtyFlags & 0x60800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pointBalance
                    viewModelPointBalance = viewModel.pointBalance;
                }
                p(11, viewModelPointBalance);

                if (viewModelPointBalance != null) {
                    viewModelPointBalanceD = (java.lang.String) viewModelPointBalance.getValue();
                }

                // getFormattedPointNumber(viewModel.pointBalance value) + "円"
                rowYenFirstText = Intrinsics.stringPlus(viewModel != null ? viewModel.getFormattedPointNumber(viewModelPointBalanceD) : null, "円");
            }
            // contactPhone feeds the text of rowPeopleCount, whose visibility comes from
            // sendMailEnabled further down.
            if ((dirtyFlags & 0x61000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contactPhone
                    viewModelContactPhone = viewModel.contactPhone;
                }
                p(12, viewModelContactPhone);

                // viewModel.contactPhone value + "人"
                rowPeopleCountText = Intrinsics.stringPlus(viewModelContactPhone != null ? (java.lang.String) viewModelContactPhone.getValue() : null, "人");
            }
            if ((dirtyFlags & 0x62000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.telephone
                    viewModelTelephone = viewModel.telephone;
                }
                p(13, viewModelTelephone);

                if (viewModelTelephone != null) {
                    viewModelTelephoneD = (java.lang.String) viewModelTelephone.getValue();
                }

                // The telephone value is the one format argument of the string resource. The
                // result becomes the header text, and a null value is passed on as it is.
                headerViewText = headerView.getResources().getString(R.string.app_point_inquiry_register_receipt_oo_image, viewModelTelephoneD);
            }
            // storeName feeds both the text and the visibility of receiptImageLabel.
            if ((dirtyFlags & 0x64000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.storeName
                    viewModelStoreName = viewModel.storeName;
                }
                p(14, viewModelStoreName);

                if (viewModelStoreName != null) {
                    viewModelStoreNameD = (java.lang.String) viewModelStoreName.getValue();
                }

                // Null and empty are told apart in two steps: this block records only non-null,
                // and the emptiness test further down is gated on the 0x10000000 bit set here.
                storeNameNotNull = (viewModelStoreNameD) != (null);
                if((dirtyFlags & 0x64000L) != 0) {
                    if(storeNameNotNull) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // receiptText feeds the text of rowReceiptText.
            if ((dirtyFlags & 0x68000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.receiptText
                    viewModelReceiptText = viewModel.receiptText;
                }
                p(15, viewModelReceiptText);

                if (viewModelReceiptText != null) {
                    viewModelReceiptTextD = (java.lang.String) viewModelReceiptText.getValue();
                }
            }
            // sendMailEnabled decides the visibility of rowPeopleCount.
            if ((dirtyFlags & 0x70000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sendMailEnabled
                    viewModelSendMailEnabled = viewModel.sendMailEnabled;
                }
                p(16, viewModelSendMailEnabled);

                boolean sendMailEnabled = ViewDataBinding.n(viewModelSendMailEnabled != null ? (java.lang.Boolean) viewModelSendMailEnabled.getValue() : null);
                if((dirtyFlags & 0x70000L) != 0) {
                    if(sendMailEnabled) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // sendMailEnabled ? View.VISIBLE : View.GONE
                rowPeopleCountVisibility = ((sendMailEnabled) ? (0) : (8));
            }
        }

        // This tests the local bit set above in this same pass; "Shop" gives true and "" gives
        // false.
        if ((dirtyFlags & 0x10000000L) != 0) {
                // only reached when storeName is non-null
                storeNameNotEmpty = !(viewModelStoreNameD != null ? viewModelStoreNameD.equals("") : false);
        }
        // This runs after the emptiness test, so a null name clears storeNameNotEmpty whatever it
        // held. For example, null and "" both hide the label with 8, while "Shop" shows it with 0.
        if ((dirtyFlags & 0x64000L) != 0) {

                if (!storeNameNotNull) {
                    storeNameNotEmpty = false;
                }
            if((dirtyFlags & 0x64000L) != 0) {
                if(storeNameNotEmpty) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }

                // storeName neither null nor empty ? View.VISIBLE : View.GONE
                receiptImageLabelVisibility = ((storeNameNotEmpty) ? (0) : (8));
        }

        // Only the constructor sets 0x40000, and setViewModel does not, so the fragment
        // container's flag and text are bound once and not redone when the view model changes.
        if ((dirtyFlags & 0x40000L) != 0) {
            bindingadapter.BindingAdapters.bindFlag(this.fragmentContainer, false);
            bindingadapter.BindingAdapters.bindText(this.fragmentContainer, this.fragmentContainer.getResources().getString(R.string.app_point_inquiry_register_receipt_confirm_info));
        }
        // Each write below reuses the mask of the block that computed its value, so a view is left
        // as it is unless its field, the view model or the initial pass is dirty. Any new binding
        // must keep the two masks equal.
        if ((dirtyFlags & 0x60008L) != 0) {
            this.rowDate.setTextContent(viewModelServiceNameD);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            this.rowStoreName.setTextContent(viewModelRemarksD);
        }
        // rowPeopleCount's visibility follows sendMailEnabled while its text follows contactPhone,
        // so a change to either one updates only its half.
        if ((dirtyFlags & 0x70000L) != 0) {
            this.rowPeopleCount.setVisibility(rowPeopleCountVisibility);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            this.rowPeopleCount.setTextContent(rowPeopleCountText);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            this.rowNote.setTextContent(viewModelCompanyNameD);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            this.evidenceSection.setVisibility(evidenceSectionVisibility);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            this.headerView.setText(headerViewText);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            this.pointSection.setVisibility(pointSectionVisibility);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            // The label shows the store name itself and is hidden when that name is null or empty;
            // both calls share the storeName mask.
            TextBindingAdapter.setText(this.receiptImageLabel, viewModelStoreNameD);
            this.receiptImageLabel.setVisibility(receiptImageLabelVisibility);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            this.amountSection.setVisibility(amountSectionVisibility);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            this.rowReceiptText.setTextContent(viewModelReceiptTextD);
        }
        // rowAmountFirst pairs confirmed for visibility with the formatted memberName for text.
        // rowAmountSecond below pairs pointsEnabled with the formatted expirationDate.
        if ((dirtyFlags & 0x60020L) != 0) {
            this.rowAmountFirst.setVisibility(rowAmountFirstVisibility);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            this.rowAmountFirst.setTextContent(viewModelMemberNameFormatted);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            this.rowAmountSecond.setVisibility(rowAmountSecondVisibility);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            this.rowAmountSecond.setTextContent(viewModelExpirationDateFormatted);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            this.rowYenFirst.setTextContent(rowYenFirstText);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            this.rowYenSecond.setTextContent(rowYenSecondText);
        }
    }

    @Override
    public void setViewModel(PartsZallaVikApplyConfirmReceiptViewModel viewModel) {
        // The view-model bit 0x20000 is part of every field block's mask, so the next pass
        // re-reads all 17 LiveData fields from the new instance and hands each to p. That pass
        // skips the initial-only block.
        this.viewModel = viewModel;
        synchronized(this) {
                mDirtyFlags |= 0x20000L;
        }
        a(1);
        m();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.memberName
        flag 1 (0x2L): viewModel.remarks
        flag 2 (0x4L): viewModel.termsAccepted
        flag 3 (0x8L): viewModel.serviceName
        flag 4 (0x10L): viewModel.pointsEnabled
        flag 5 (0x20L): viewModel.confirmed
        flag 6 (0x40L): viewModel.companyName
        flag 7 (0x80L): viewModel.submitEnabled
        flag 8 (0x100L): viewModel.expirationDate
        flag 9 (0x200L): viewModel.amountEnabled
        flag 10 (0x400L): viewModel.pointsUsed
        flag 11 (0x800L): viewModel.pointBalance
        flag 12 (0x1000L): viewModel.contactPhone
        flag 13 (0x2000L): viewModel.telephone
        flag 14 (0x4000L): viewModel.storeName
        flag 15 (0x8000L): viewModel.receiptText
        flag 16 (0x10000L): viewModel.sendMailEnabled
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): initial binding
        flag 19/20 (0x80000L/0x100000L): submitEnabled true / false
        flag 21/22 (0x200000L/0x400000L): confirmed false / true
        flag 23/24 (0x800000L/0x1000000L): termsAccepted false / true
        flag 25/26 (0x2000000L/0x4000000L): sendMailEnabled false / true
        flag 27/28 (0x8000000L/0x10000000L): storeName null / non-null
        flag 29/30 (0x20000000L/0x40000000L): pointsEnabled false / true
        flag 31/32 (0x80000000L/0x100000000L): storeName null or empty / non-empty
        flag 33/34 (0x200000000L/0x400000000L): amountEnabled false / true
    flag mapping end*/
}
