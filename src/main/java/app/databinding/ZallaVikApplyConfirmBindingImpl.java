/*
 * Fills the confirmation screen of a point-application form from the CafePointEntryBase entry held
 * by the view model. The constructor and setViewModel set bits 0x2 and 0x1 and request a rebind.
 * If either bit is set, executeBindings snapshots the bits and derives every row's text and
 * visibility. Along the way it sets further bits that record the outcome of each string test, then
 * reads them back to choose which mail-address text to build. No observables are registered, so
 * the screen changes only on the first pass or after a new view model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.CafePointEntryBase;
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.rcptForm;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyConfirmViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyViewModel;
import com.dranora.w7.membersnaviandroidapp.views.BackButton;
import com.dranora.w7.membersnaviandroidapp.views.OrangeLargeButton;
import com.dranora.w7.membersnaviandroidapp.views.TableRow;

import bindingadapter.BindingAdapters;
import kotlin.jvm.internal.Intrinsics;

public class ZallaVikApplyConfirmBindingImpl extends PartsZallaVikApplyConfirmBinding {

    /**
     * Maps the views reached by id to indices 17 to 22 of the bindings array that the private
     * constructor reads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_view, 17);
        sViewsWithIds.put(R.id.inquiry_apply_form, 18);
        sViewsWithIds.put(R.id.tr_apply_point, 19);
        sViewsWithIds.put(R.id.registered_receipt, 20);
        sViewsWithIds.put(R.id.apply_execute_button, 21);
        sViewsWithIds.put(R.id.apply_back_button, 22);
    }
    // views
    public final TableRow mailSelectRow;
    public final TableRow telNoRow;
    public final TableRow facilityRow;
    public final TableRow costRow;
    public final TableRow reMarksRow;
    public final LinearLayoutCompat receiptsLayout;
    public final TableRow nameUseRow;
    public final TableRow nameRepreRow;

    public ZallaVikApplyConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 23, sViewsWithIds));
    }
    private ZallaVikApplyConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (BackButton) bindings[22]
            , (OrangeLargeButton) bindings[21]
            , (FragmentContainerView) bindings[1]
            , (LinearLayoutCompat) bindings[18]
            , (LinearLayoutCompat) bindings[20]
            , (ScrollView) bindings[17]
            , (FragmentContainerView) bindings[2]
            , (TableRow) bindings[19]
            , (TableRow) bindings[5]
            , (TableRow) bindings[3]
            , (TableRow) bindings[4]
            , (TableRow) bindings[6]
            , (TableRow) bindings[7]
            , (TableRow) bindings[14]
            );
        this.bodyFragment.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // The eight views held only by this class come from indices 8 to 13, 15 and 16; the other
        // indices go to the superclass.
        this.mailSelectRow = (TableRow) bindings[10];
        this.mailSelectRow.setTag(null);
        this.telNoRow = (TableRow) bindings[11];
        this.telNoRow.setTag(null);
        this.facilityRow = (TableRow) bindings[12];
        this.facilityRow.setTag(null);
        this.costRow = (TableRow) bindings[13];
        this.costRow.setTag(null);
        this.reMarksRow = (TableRow) bindings[15];
        this.reMarksRow.setTag(null);
        this.receiptsLayout = (LinearLayoutCompat) bindings[16];
        this.receiptsLayout.setTag(null);
        this.nameUseRow = (TableRow) bindings[8];
        this.nameUseRow.setTag(null);
        this.nameRepreRow = (TableRow) bindings[9];
        this.nameRepreRow.setTag(null);
        this.footerFragment.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.rowFour.setTag(null);
        this.rowFive.setTag(null);
        this.rowSix.setTag(null);
        this.rowSeven.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // setViewModel adds only bit 0x1, so the fixed body and footer setup guarded by
                // 0x2 is left to this first pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(PartsZallaVikApplyConfirmViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setViewModel call during this pass schedule a new
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        PartsZallaVikApplyViewModel viewModel = this.viewModel;
        // Either bit sends every value through recomputation; with neither bit set, the else
        // branch nulls all values and no view is touched.
        long viewModelFlags = dirtyFlags & 0x3L;
        String onlySendMail;
        int rcptFormArrayPresent;
        String nameUseLabel;
        boolean onlySendMailIs100;
        String memberName;
        int accKbnOneVisibility;
        int accKbnZeroVisibility;
        rcptForm[] rcptFormArray;
        String costLabel;
        String facilityLabel;
        String menuBk0Label;
        String periodLabel;
        String telNo;
        String reMarks;
        String memberIdLabel;
        CafePointEntryBase cafePointEntryBase;
        String companyName;
        String nameRepreLabel;
        if (viewModelFlags != 0) {
            // A null view model also leaves the entry null, so the fields read from the entry stay
            // null.
            if (viewModel != null) {
                facilityLabel = viewModel.buildFacilityLabel();
                cafePointEntryBase = viewModel.getCafePointEntryBase();
                periodLabel = viewModel.buildPeriodText();
                memberIdLabel = viewModel.formatMemberId();
            } else {
                facilityLabel = null;
                cafePointEntryBase = null;
                periodLabel = null;
                memberIdLabel = null;
            }
            String costUsed;
            String nameUse;
            String nameRepre;
            String menuBk0;
            String accKbn;
            String lastNameRepre;
            String lastNameUse;
            if (cafePointEntryBase != null) {
                telNo = cafePointEntryBase.getTelNo();
                costUsed = cafePointEntryBase.getCostUsed();
                nameUse = cafePointEntryBase.getNameUse();
                rcptFormArray = cafePointEntryBase.getRcptFormArray();
                companyName = cafePointEntryBase.getCompanyName();
                nameRepre = cafePointEntryBase.getNameRepre();
                reMarks = cafePointEntryBase.getReMarks();
                memberName = cafePointEntryBase.getMemberName();
                menuBk0 = cafePointEntryBase.getMenuBk0();
                accKbn = cafePointEntryBase.getAccKbn();
                lastNameRepre = cafePointEntryBase.getLastNameRepre();
                lastNameUse = cafePointEntryBase.getLastNameUse();
                onlySendMail = cafePointEntryBase.getOnlySendMail();
            } else {
                nameUse = null;
                menuBk0 = null;
                accKbn = null;
                lastNameRepre = null;
                lastNameUse = null;
                costUsed = null;
                onlySendMail = null;
                telNo = null;
                rcptFormArray = null;
                companyName = null;
                reMarks = null;
                memberName = null;
                nameRepre = null;
            }
            String costText;
            if (viewModel != null) {
                // The view model formats the raw cost and menu text read from the entry.
                costText = viewModel.formatThousandsText(costUsed);
                menuBk0Label = viewModel.normalizeNewlines(menuBk0);
            } else {
                menuBk0Label = null;
                costText = null;
            }
            // Bits 0x80 and 0x40 record whether the receipt array exists, and only 0x80 lets the
            // length check below show the receipts.
            if (rcptFormArray != null) {
                rcptFormArrayPresent = 1;
            } else {
                rcptFormArrayPresent = 0;
            }
            // Kotlin's stringPlus accepts a null receiver, so these joins do not throw when the
            // entry or its names are null.
            String lastNameRepreWithSpace = Intrinsics.stringPlus(lastNameRepre, " ");
            String lastNameUseWithSpace = Intrinsics.stringPlus(lastNameUse, " ");
            if (viewModelFlags != 0) {
                dirtyFlags |= rcptFormArrayPresent != 0 ? 0x80L : 0x40L;
            }
            boolean accKbnIs1;
            boolean accKbnIs0;
            // Comparing with equals keeps a null accKbn from throwing. A null accKbn, or any value
            // other than "1" and "0", hides both costRow and rowSeven; "0" shows costRow and "1"
            // shows rowSeven.
            if (accKbn != null) {
                accKbnIs1 = accKbn.equals("1");
                accKbnIs0 = accKbn.equals("0");
            } else {
                accKbnIs1 = false;
                accKbnIs0 = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x8/0x4 and 0x800/0x400 only record the test outcomes, while the
                // visibilities computed below use the booleans directly.
                dirtyFlags |= accKbnIs1 ? 0x8L : 0x4L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= accKbnIs0 ? 0x800L : 0x400L;
            }
            // onlySendMail picks the mail row text: "100" sets 0x200, and anything else, including
            // null, sets 0x100 and goes on to the "200" test below.
            if (onlySendMail != null) {
                onlySendMailIs100 = onlySendMail.equals("100");
            } else {
                onlySendMailIs100 = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= onlySendMailIs100 ? 0x200L : 0x100L;
            }
            // For example, a formatted cost text of "1,200" gets the fixed suffix appended, and
            // last name "A" with name "B" becomes "A B" through the space-ended prefix built
            // above.
            costLabel = Intrinsics.stringPlus(costText, "\u5186");
            nameRepreLabel = Intrinsics.stringPlus(lastNameRepreWithSpace, nameRepre);
            nameUseLabel = Intrinsics.stringPlus(lastNameUseWithSpace, nameUse);
            // The result is View.VISIBLE or View.GONE, applied at the end to rowSeven and costRow
            // respectively.
            accKbnOneVisibility = accKbnIs1 ? View.VISIBLE : View.GONE;
            accKbnZeroVisibility = accKbnIs0 ? View.VISIBLE : View.GONE;
        } else {
            costLabel = null;
            nameRepreLabel = null;
            rcptFormArray = null;
            nameUseLabel = null;
            companyName = null;
            accKbnZeroVisibility = 0;
            onlySendMailIs100 = false;
            onlySendMail = null;
            facilityLabel = null;
            telNo = null;
            reMarks = null;
            memberIdLabel = null;
            cafePointEntryBase = null;
            accKbnOneVisibility = 0;
            menuBk0Label = null;
            periodLabel = null;
            rcptFormArrayPresent = 0;
            memberName = null;
        }
        // Bit 0x100 is set only when onlySendMail is not "100", so the "200" test runs only then,
        // setting 0x2000 on a match and 0x1000 otherwise.
        long notSendMail100Flags = dirtyFlags & 0x100L;
        boolean onlySendMailIs200;
        if (notSendMail100Flags != 0) {
            if (onlySendMail != null) {
                onlySendMailIs200 = onlySendMail.equals("200");
            } else {
                onlySendMailIs200 = false;
            }
            if (notSendMail100Flags != 0) {
                if (onlySendMailIs200) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        } else {
            onlySendMailIs200 = false;
        }
        int receiptsShown;
        // The receipts are shown only when the array exists and has at least one element, so an
        // empty array keeps them hidden.
        if ((dirtyFlags & 0x80L) != 0 && (rcptFormArray != null ? rcptFormArray.length : 0) > 0) {
            receiptsShown = 1;
        } else {
            receiptsShown = 0;
        }
        String mailAddress1Text;
        // Only for "100": the text is the first-address string resource formatted with
        // onlySendMail1, read from the entry looked up again through the view model.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                cafePointEntryBase = viewModel.getCafePointEntryBase();
            }
            String onlySendMail1;
            if (cafePointEntryBase != null) {
                onlySendMail1 = cafePointEntryBase.getOnlySendMail1();
            } else {
                onlySendMail1 = null;
            }
            mailAddress1Text = mailSelectRow.getResources()
                    .getString(R.string.app_point_inquiry_confirm_mail_select_to_mailaddress1, onlySendMail1);
        } else {
            mailAddress1Text = null;
        }
        long receiptFlags = dirtyFlags & 0x3L;
        int receiptsVisibility;
        if (receiptFlags != 0) {
            // With no receipt array the layout is hidden. For example, a null array gives GONE,
            // while an array of two receipts gives VISIBLE.
            if (rcptFormArrayPresent == 0) {
                receiptsShown = 0;
            }
            if (receiptFlags != 0) {
                dirtyFlags |= receiptsShown != 0 ? 0x20L : 0x10L;
            }
            if (receiptsShown == 0) {
                receiptsVisibility = View.GONE;
            } else {
                receiptsVisibility = View.VISIBLE;
            }
        } else {
            receiptsVisibility = 0;
        }
        String mailAddress2Text;
        String otherMailAddressText;
        // 0x3000 covers both results of the "200" test, so this block runs exactly when bit 0x100
        // was set.
        if ((dirtyFlags & 0x3000L) != 0) {
            if (viewModel != null) {
                cafePointEntryBase = viewModel.getCafePointEntryBase();
            }
            // For "200", the text is the second-address resource formatted with onlySendMail2.
            if ((dirtyFlags & 0x2000L) != 0) {
                String onlySendMail2 = cafePointEntryBase != null ? cafePointEntryBase.getOnlySendMail2() : null;
                mailAddress2Text = mailSelectRow.getResources()
                        .getString(R.string.app_point_inquiry_confirm_mail_select_to_mailaddress2, onlySendMail2);
            } else {
                mailAddress2Text = null;
            }
            // For any other value, the text is the other-address resource text and mailAddress1
            // joined with a newline.
            if ((dirtyFlags & 0x1000L) != 0) {
                String mailAddress1 = cafePointEntryBase != null ? cafePointEntryBase.getMailAddress1() : null;
                otherMailAddressText = mailSelectRow.getResources()
                        .getString(R.string.app_point_inquiry_confirm_mail_select_to_other_mailaddress)
                        + "\n" + mailAddress1;
            } else {
                otherMailAddressText = null;
            }
        } else {
            mailAddress2Text = null;
            otherMailAddressText = null;
        }
        // Outside the not-"100" case mailAddress2Text is forced to null; inside it, any value
        // other than "200" replaces it with the other-address text.
        if ((dirtyFlags & 0x100L) != 0) {
            if (!onlySendMailIs200) {
                mailAddress2Text = otherMailAddressText;
            }
        } else {
            mailAddress2Text = null;
        }
        long bindFlags = 0x3L & dirtyFlags;
        // Makes the final choice among the three mail texts: "100" takes the first-address text,
        // and every other value takes the text settled above.
        String mailSelectText = bindFlags != 0 ? onlySendMailIs100 ? mailAddress1Text : mailAddress2Text : null;
        // Sets fixed content that uses no view-model data: the body is made visible and given a
        // value from a string resource, and the footer is set to one step whose title, number and
        // text come from resources.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setVisible(this.bodyFragment, true);
            BindingAdapters.setWebViewUrl(this.bodyFragment, this.bodyFragment.getResources().getString(R.string.app_point_inquiry_apply_confirm_title));
            BindingAdapters.size(this.footerFragment, 1);
            BindingAdapters.stepTitle(this.footerFragment, this.footerFragment.getResources().getString(R.string.app_point_inquiry_step0));
            BindingAdapters.stepNumber(this.footerFragment, this.footerFragment.getResources().getString(R.string.app_point_inquiry_step1));
            BindingAdapters.stepText(this.footerFragment, this.footerFragment.getResources().getString(R.string.app_point_inquiry_step2));
        }
        // Each pass with either bit set rewrites every row, so the rows show the current entry as
        // a whole.
        if (bindFlags != 0) {
            this.mailSelectRow.setTextContent(mailSelectText);
            this.telNoRow.setTextContent(telNo);
            this.facilityRow.setTextContent(facilityLabel);
            this.costRow.setVisibility(accKbnZeroVisibility);
            this.costRow.setTextContent(costLabel);
            this.reMarksRow.setTextContent(reMarks);
            this.receiptsLayout.setVisibility(receiptsVisibility);
            this.nameUseRow.setTextContent(nameUseLabel);
            this.nameRepreRow.setTextContent(nameRepreLabel);
            this.rowTwo.setTextContent(companyName);
            this.rowThree.setTextContent(memberIdLabel);
            this.rowFour.setTextContent(memberName);
            this.rowFive.setTextContent(periodLabel);
            this.rowSix.setTextContent(menuBk0Label);
            this.rowSeven.setVisibility(accKbnOneVisibility);
        }
    }
    // dirty flag: bit 0 is set when the view model changes, bit 1 on the initial bind
    public long mDirtyFlags = -1L;
}
