/*
 * Binds a receipt form layout to a PartsZallaVikReceiptFormViewModel, whose thirteen LiveData
 * fields fill nine table rows and a title. Each LiveData is observed under its own local field id,
 * 0 to 12. When one changes, onFieldChange routes to a handler that sets that field's bit in
 * mDirtyFlags, and executeBindings then rereads and rebinds only the rows tied to set bits. Bits
 * 0x2000 (new view model) and 0x4000 (first bind) are in every mask, so either one forces all
 * thirteen values to be read and all rows to be updated.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikReceiptFormViewModel;
import com.dranora.w7.membersnaviandroidapp.views.TableRow;

public class ReceiptFormBinding extends ZallaVikReceiptFormBindingBase {
    /**
     * Only point_users is paired with a slot here (slot 11). Slots 1 to 10 are cast without an
     * entry, slot 0 is the root, and the 12 passed along matches slots 0 to 11.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits 0x1 to 0x1000 stand for the thirteen LiveData fields in local id order, 0x2000 for a
     * new view model and 0x4000 for the first bind.
     */
    public long mDirtyFlags = -1L;
    /**
     * Row fields are numbered by display order, not array slot: tableRow1 is slot 10 and shows the
     * status, while tableRow2 to tableRow9 are slots 2 to 9.
     */
    public final TableRow tableRow1;
    public final TableRow tableRow2;
    public final TableRow tableRow3;
    public final TableRow tableRow4;
    public final TableRow tableRow5;
    public final TableRow tableRow6;
    public final TableRow tableRow7;
    public final TableRow tableRow8;
    public final TableRow tableRow9;

    static {
        sViewsWithIds.put(R.id.point_users, 11);
    }

    public ReceiptFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 12, sViewsWithIds));
    }

    // Views are mapped once and handed over as an array.
    private ReceiptFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of LiveData fields observed. The container is slot 11 and the title
        // text is slot 1.
        super(bindingComponent, root, 13, (LinearLayoutCompat) bindings[11], (AppCompatTextView) bindings[1]);

        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Each row is cast from its slot, kept in a final field for executeBindings, and has its
        // tag cleared.
        this.tableRow1 = (TableRow) bindings[10];
        this.tableRow1.setTag(null);
        this.tableRow2 = (TableRow) bindings[2];
        this.tableRow2.setTag(null);
        this.tableRow3 = (TableRow) bindings[3];
        this.tableRow3.setTag(null);
        this.tableRow4 = (TableRow) bindings[4];
        this.tableRow4.setTag(null);
        this.tableRow5 = (TableRow) bindings[5];
        this.tableRow5.setTag(null);
        this.tableRow6 = (TableRow) bindings[6];
        this.tableRow6.setTag(null);
        this.tableRow7 = (TableRow) bindings[7];
        this.tableRow7.setTag(null);
        this.tableRow8 = (TableRow) bindings[8];
        this.tableRow8.setTag(null);
        this.tableRow9 = (TableRow) bindings[9];
        this.tableRow9.setTag(null);
        mTitleText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Only the first-bind bit is set; since 0x4000 is in every mask below, the first pass
            // reads and binds all thirteen fields.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are taken and zeroed under the lock, so a bit set by a LiveData change during this
        // pass survives for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so one pass works against a single model even
        // if setViewModel replaces the field meanwhile.
        PartsZallaVikReceiptFormViewModel viewModel = mViewModel;
        // Values start as null, 0 or false. A block skipped this pass leaves its default unused,
        // because each write below checks the same mask as its read.
        java.lang.String viewModelReceiptNameGet = null;
        java.lang.String viewModelReceiptAddress1Get = null;
        java.lang.String viewModelReceiptPostalGet = null;
        java.lang.String viewModelReceiptCityGet = null;
        java.lang.String viewModelReceiptPhoneGet = null;
        java.lang.String viewModelReceiptAddress2Get = null;
        int viewModelReceiptFlagDecideViewVisibleViewGone = 0;
        int viewModelReceiptCheckedDecideViewVisibleViewGone = 0;
        java.lang.String viewModelReceiptStatusGet = null;
        java.lang.String viewModelReceiptAmountGet = null;
        java.lang.String viewModelReceiptDateGet = null;
        java.lang.String viewModelReceiptNoGet = null;
        int viewModelReceiptAgreeDecideViewVisibleViewGone = 0;

        // 0x7fff covers all fifteen low bits, so the reading stage is skipped when nothing is
        // pending.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // Each block's mask is its own bit plus 0x6000. Example: a change to receiptCity sets
            // 0x8; 0x8 & 0x6008 is nonzero, so only the city block runs, while 0x8 & 0x6001 is
            // zero and the name block is skipped.
            if ((dirtyFlags & 0x6001L) != 0) {
                // read viewModel.receiptName
                LiveData viewModelReceiptName = null;
                if (viewModel != null) {
                    viewModelReceiptName = viewModel.receiptName;
                }
                // Called even when the view model is null, so the observer under id 0 follows the
                // current LiveData or is dropped. A later value change then comes back through
                // onFieldChange with this id.
                updateLiveDataRegistration(0, viewModelReceiptName);
                if (viewModelReceiptName != null) {
                    // With a null LiveData or a null value the string stays null, and null is what
                    // the row receives.
                    viewModelReceiptNameGet = (java.lang.String) viewModelReceiptName.getValue();
                }
            }

            if ((dirtyFlags & 0x6002L) != 0) {
                // read viewModel.receiptAddress1
                LiveData viewModelReceiptAddress1 = null;
                if (viewModel != null) {
                    viewModelReceiptAddress1 = viewModel.receiptAddress1;
                }
                updateLiveDataRegistration(1, viewModelReceiptAddress1);
                if (viewModelReceiptAddress1 != null) {
                    viewModelReceiptAddress1Get = (java.lang.String) viewModelReceiptAddress1.getValue();
                }
            }

            if ((dirtyFlags & 0x6004L) != 0) {
                // read viewModel.receiptPostal
                LiveData viewModelReceiptPostal = null;
                if (viewModel != null) {
                    viewModelReceiptPostal = viewModel.receiptPostal;
                }
                updateLiveDataRegistration(2, viewModelReceiptPostal);
                if (viewModelReceiptPostal != null) {
                    viewModelReceiptPostalGet = (java.lang.String) viewModelReceiptPostal.getValue();
                }
            }

            if ((dirtyFlags & 0x6008L) != 0) {
                // read viewModel.receiptCity
                LiveData viewModelReceiptCity = null;
                if (viewModel != null) {
                    viewModelReceiptCity = viewModel.receiptCity;
                }
                updateLiveDataRegistration(3, viewModelReceiptCity);
                if (viewModelReceiptCity != null) {
                    viewModelReceiptCityGet = (java.lang.String) viewModelReceiptCity.getValue();
                }
            }

            if ((dirtyFlags & 0x6010L) != 0) {
                // read viewModel.receiptPhone
                LiveData viewModelReceiptPhone = null;
                if (viewModel != null) {
                    viewModelReceiptPhone = viewModel.receiptPhone;
                }
                updateLiveDataRegistration(4, viewModelReceiptPhone);
                if (viewModelReceiptPhone != null) {
                    viewModelReceiptPhoneGet = (java.lang.String) viewModelReceiptPhone.getValue();
                }
            }

            if ((dirtyFlags & 0x6020L) != 0) {
                // read viewModel.receiptAddress2
                LiveData viewModelReceiptAddress2 = null;
                if (viewModel != null) {
                    viewModelReceiptAddress2 = viewModel.receiptAddress2;
                }
                updateLiveDataRegistration(5, viewModelReceiptAddress2);
                if (viewModelReceiptAddress2 != null) {
                    viewModelReceiptAddress2Get = (java.lang.String) viewModelReceiptAddress2.getValue();
                }
            }

            if ((dirtyFlags & 0x6040L) != 0) {
                // read viewModel.receiptFlag
                LiveData viewModelReceiptFlag = null;
                if (viewModel != null) {
                    viewModelReceiptFlag = viewModel.receiptFlag;
                }
                updateLiveDataRegistration(6, viewModelReceiptFlag);
                // safeUnbox maps a null value, a null LiveData or a missing view model to false,
                // so the row stays hidden until the flag is true.
                boolean androidxDatabindingViewDataBindingSafeUnboxToViewModelReceiptFlag = ViewDataBinding.safeUnbox(viewModelReceiptFlag != null ? (java.lang.Boolean) viewModelReceiptFlag.getValue() : null);
                // the chosen branch is recorded in the high dirty flag bits
                if ((dirtyFlags & 0x6040L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxToViewModelReceiptFlag) {
                            // 0x40000 and 0x20000 lie above 0x7fff, so they cannot overlap the
                            // fifteen input bits tested in this pass.
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Example: receiptFlag holding TRUE gives View.VISIBLE; FALSE, null or no view
                // model gives View.GONE.
                viewModelReceiptFlagDecideViewVisibleViewGone = androidxDatabindingViewDataBindingSafeUnboxToViewModelReceiptFlag ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x6080L) != 0) {
                // read viewModel.receiptChecked
                LiveData viewModelReceiptChecked = null;
                if (viewModel != null) {
                    viewModelReceiptChecked = viewModel.receiptChecked;
                }
                updateLiveDataRegistration(7, viewModelReceiptChecked);
                boolean androidxDatabindingViewDataBindingSafeUnboxToViewModelReceiptChecked = ViewDataBinding.safeUnbox(viewModelReceiptChecked != null ? (java.lang.Boolean) viewModelReceiptChecked.getValue() : null);
                if ((dirtyFlags & 0x6080L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxToViewModelReceiptChecked) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // The result shows or hides tableRow3, the row that carries receiptName.
                viewModelReceiptCheckedDecideViewVisibleViewGone = androidxDatabindingViewDataBindingSafeUnboxToViewModelReceiptChecked ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x6100L) != 0) {
                // read viewModel.receiptStatus
                LiveData viewModelReceiptStatus = null;
                if (viewModel != null) {
                    viewModelReceiptStatus = viewModel.receiptStatus;
                }
                updateLiveDataRegistration(8, viewModelReceiptStatus);
                if (viewModelReceiptStatus != null) {
                    viewModelReceiptStatusGet = (java.lang.String) viewModelReceiptStatus.getValue();
                }
            }

            if ((dirtyFlags & 0x6200L) != 0) {
                // read viewModel.receiptAmount
                LiveData viewModelReceiptAmount = null;
                if (viewModel != null) {
                    viewModelReceiptAmount = viewModel.receiptAmount;
                }
                updateLiveDataRegistration(9, viewModelReceiptAmount);
                if (viewModelReceiptAmount != null) {
                    viewModelReceiptAmountGet = (java.lang.String) viewModelReceiptAmount.getValue();
                }
            }

            if ((dirtyFlags & 0x6400L) != 0) {
                // read viewModel.receiptDate
                LiveData viewModelReceiptDate = null;
                if (viewModel != null) {
                    viewModelReceiptDate = viewModel.receiptDate;
                }
                updateLiveDataRegistration(10, viewModelReceiptDate);
                if (viewModelReceiptDate != null) {
                    viewModelReceiptDateGet = (java.lang.String) viewModelReceiptDate.getValue();
                }
            }

            if ((dirtyFlags & 0x6800L) != 0) {
                // read viewModel.receiptNo
                LiveData viewModelReceiptNo = null;
                if (viewModel != null) {
                    viewModelReceiptNo = viewModel.receiptNo;
                }
                updateLiveDataRegistration(11, viewModelReceiptNo);
                if (viewModelReceiptNo != null) {
                    viewModelReceiptNoGet = (java.lang.String) viewModelReceiptNo.getValue();
                }
            }

            // 0x7000 is bit 0x1000 for receiptAgree plus the shared 0x6000.
            if ((dirtyFlags & 0x7000L) != 0) {
                // read viewModel.receiptAgree
                LiveData viewModelReceiptAgree = null;
                if (viewModel != null) {
                    viewModelReceiptAgree = viewModel.receiptAgree;
                }
                updateLiveDataRegistration(12, viewModelReceiptAgree);
                boolean androidxDatabindingViewDataBindingSafeUnboxToViewModelReceiptAgree = ViewDataBinding.safeUnbox(viewModelReceiptAgree != null ? (java.lang.Boolean) viewModelReceiptAgree.getValue() : null);
                if ((dirtyFlags & 0x7000L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxToViewModelReceiptAgree) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // The result drives tableRow9, the row that also shows receiptPhone.
                viewModelReceiptAgreeDecideViewVisibleViewGone = androidxDatabindingViewDataBindingSafeUnboxToViewModelReceiptAgree ? View.VISIBLE : View.GONE;
            }
        }

        // Write stage: each view update repeats the mask of the value it uses, so a row is touched
        // only when its source was reread above.
        if ((dirtyFlags & 0x6100L) != 0) {
            this.tableRow1.setTextContent(viewModelReceiptStatusGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            this.tableRow2.setTextContent(viewModelReceiptDateGet);
        }
        // Visibility and text of one row come from different fields and update on their own:
        // tableRow3 is shown by receiptChecked but filled with receiptName.
        if ((dirtyFlags & 0x6080L) != 0) {
            this.tableRow3.setVisibility(viewModelReceiptCheckedDecideViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.tableRow3.setTextContent(viewModelReceiptNameGet);
        }
        // tableRow4 is shown by receiptFlag but filled with receiptAmount.
        if ((dirtyFlags & 0x6040L) != 0) {
            this.tableRow4.setVisibility(viewModelReceiptFlagDecideViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            this.tableRow4.setTextContent(viewModelReceiptAmountGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            this.tableRow5.setTextContent(viewModelReceiptPostalGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            this.tableRow6.setTextContent(viewModelReceiptAddress1Get);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            this.tableRow7.setTextContent(viewModelReceiptAddress2Get);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            this.tableRow8.setTextContent(viewModelReceiptCityGet);
        }
        // tableRow9 is shown by receiptAgree but filled with receiptPhone.
        if ((dirtyFlags & 0x7000L) != 0) {
            this.tableRow9.setVisibility(viewModelReceiptAgreeDecideViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            this.tableRow9.setTextContent(viewModelReceiptPhoneGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            // The title gets the receipt number, which may be null, through
            // TextBindingAdapter.setText rather than a direct call on the view.
            adapters.TextBindingAdapter.setText(this.mTitleText, viewModelReceiptNoGet);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id used with updateLiveDataRegistration above, so case N must handle
        // the LiveData registered as N. The object is cast to MutableLiveData before the handler
        // sees it.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelReceiptName((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 1 :
            return onChangeViewModelReceiptAddress1((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 2 :
            return onChangeViewModelReceiptPostal((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 3 :
            return onChangeViewModelReceiptCity((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 4 :
            return onChangeViewModelReceiptPhone((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 5 :
            return onChangeViewModelReceiptAddress2((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 6 :
            return onChangeViewModelReceiptFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 7 :
            return onChangeViewModelReceiptChecked((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 8 :
            return onChangeViewModelReceiptStatus((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 9 :
            return onChangeViewModelReceiptAmount((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 10 :
            return onChangeViewModelReceiptDate((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 11 :
            return onChangeViewModelReceiptNo((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 12 :
            return onChangeViewModelReceiptAgree((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        // An unknown id reports no change, so no rebind follows.
        return false;
    }
    /**
     * All thirteen handlers share one pattern: only fieldId 0 sets the field's bit and returns
     * true, which makes the library request a rebind; any other fieldId changes nothing. The bit
     * for id N is 1 << N, e.g. id 3 (city) sets 0x8.
     */
    private boolean onChangeViewModelReceiptName(androidx.lifecycle.MutableLiveData ViewModelReceiptName, int fieldId) {
        if (fieldId == 0) {
            // Same lock that executeBindings holds while it takes and clears the flags.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptAddress1(androidx.lifecycle.MutableLiveData ViewModelReceiptAddress1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptPostal(androidx.lifecycle.MutableLiveData ViewModelReceiptPostal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptCity(androidx.lifecycle.MutableLiveData ViewModelReceiptCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptPhone(androidx.lifecycle.MutableLiveData ViewModelReceiptPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptAddress2(androidx.lifecycle.MutableLiveData ViewModelReceiptAddress2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, which on the next pass reruns only the receiptFlag block and tableRow4's
     * visibility.
     */
    private boolean onChangeViewModelReceiptFlag(androidx.lifecycle.MutableLiveData ViewModelReceiptFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptChecked(androidx.lifecycle.MutableLiveData ViewModelReceiptChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptStatus(androidx.lifecycle.MutableLiveData ViewModelReceiptStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptAmount(androidx.lifecycle.MutableLiveData ViewModelReceiptAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptDate(androidx.lifecycle.MutableLiveData ViewModelReceiptDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptNo(androidx.lifecycle.MutableLiveData ViewModelReceiptNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 sets 0x1000, the highest LiveData bit, which the agree block's mask 0x7000 includes.
     */
    private boolean onChangeViewModelReceiptAgree(androidx.lifecycle.MutableLiveData ViewModelReceiptAgree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including right after construction, before the first pass has
        // run.
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void setViewModel(PartsZallaVikReceiptFormViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that follows reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 is in every read mask, so all thirteen LiveData are re-registered against the
            // new model and every row is rebound.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
