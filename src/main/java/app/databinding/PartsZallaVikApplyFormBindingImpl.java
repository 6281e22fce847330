/*
 * Binds a form view model's six string LiveData fields into a title text and five table rows. Each
 * field owns one dirty bit, and two more bits mark a replaced view model and the first bind.
 * Change callbacks arrive through j() and only set bits. c() takes and clears the bits, re-reads
 * and re-registers just the affected LiveData, and writes only the views whose own bit or a shared
 * bit is set. The name reaches the title through TextBindingAdapter.setText; the other five values
 * reach the rows through setTextContent.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikApplyFormViewModel;
import com.dranora.w7.membersnaviandroidapp.views.TableRow;

import adapters.TextBindingAdapter;

public class PartsZallaVikApplyFormBindingImpl extends PartsZallaVikApplyFormBinding  {

    /**
     * Shows the name field's value.
     */
    public final AppCompatTextView titleText;
    /**
     * Row numbering does not follow bit order: the first row shows address, the second phone, the
     * third email, the fourth account and the fifth memo.
     */
    public final TableRow tableRowFirst;
    public final TableRow tableRowSecond;
    public final TableRow tableRowThird;
    public final TableRow tableRowFourth;
    public final TableRow tableRowFifth;

    public PartsZallaVikApplyFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 7 and no ID map to i(). The private constructor then reads slot 0 as the root
        // layout, slot 1 as the title and slots 2 to 6 as the five rows in order.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 7, null));
    }
    private PartsZallaVikApplyFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per LiveData. Their indices 0 to 5 are the ids handed to
        // updateLiveDataRegistration in c() and matched by the switch in j().
        super(bindingComponent, root, 6);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.tableRowFirst = (TableRow) bindings[2];
        this.tableRowFirst.setTag(null);
        this.tableRowSecond = (TableRow) bindings[3];
        this.tableRowSecond.setTag(null);
        this.tableRowThird = (TableRow) bindings[4];
        this.tableRowThird.setTag(null);
        this.tableRowFourth = (TableRow) bindings[5];
        this.tableRowFourth.setTag(null);
        this.tableRowFifth = (TableRow) bindings[6];
        this.tableRowFifth.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code holding only the
        // root can find it by that key.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Only the first-bind bit 0x80 is set, and every mask tested in c() contains it.
                // So the first pass reads all six fields and writes all six views.
                mDirtyFlags = 0x80L;
        }
        m();
    }

    /**
     * Returns true while any bit is set, including one set by a change that arrived after the last
     * c() took its snapshot.
     */
    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Storing the model raises 0x40, which every field mask in c() includes. Replacing the model
     * therefore re-reads all six LiveData, moves the registrations to the new objects and rewrites
     * every view. A null model leaves every value null, and null is then what the views receive.
     */
    @Override
    public void setViewModel(PartsZallaVikApplyFormViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        a(1);
        m();
    }

    /**
     * localFieldId selects the field by the registration index used in c(). A fieldId of 0 marks
     * that field dirty and returns true. Any other fieldId, or an id outside 0 to 5, returns false
     * and leaves the flags untouched.
     */
    @Override
    public boolean j(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneField((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEmailField((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMemoField((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNameField((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAddressField((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAccountField((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper sets only its own field's bit, so the next c() rewrites only the one
     * view fed by that field.
     */
    private boolean onChangeViewModelPhoneField(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailField(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemoField(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMemoField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameField(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressField(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddressField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountField(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccountField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a change that arrives while the
            // views are being written sets fresh bits for a later pass. Without this, the change
            // would be wiped by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null for any field whose mask does not match. The write blocks below
        // use the same masks, so those views are skipped rather than set to null.
        java.lang.String viewModelPhoneFieldGet = null;
        java.lang.String viewModelEmailFieldGet = null;
        java.lang.String viewModelMemoFieldGet = null;
        java.lang.String viewModelNameFieldGet = null;
        java.lang.String viewModelAddressFieldGet = null;
        LiveData<java.lang.String> viewModelPhoneField = null;
        LiveData<java.lang.String> viewModelEmailField = null;
        PartsZallaVikApplyFormViewModel viewModel = this.viewModel;
        java.lang.String viewModelAccountFieldGet = null;
        LiveData<java.lang.String> viewModelMemoField = null;
        LiveData<java.lang.String> viewModelNameField = null;
        LiveData<java.lang.String> viewModelAddressField = null;
        LiveData<java.lang.String> viewModelAccountField = null;

        // 0xff covers all eight bits. With no bit set, nothing is read here, and every write mask
        // below fails as well.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own bit plus 0xc0, the view-model and first-bind bits.
            // Example: a name change sets 0x8. Then 0x8 & 0xc8 is nonzero, so the name is read,
            // while 0x8 & 0xc1 is zero, so the phone is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel.phoneField
                    viewModelPhoneField = viewModel != null ? viewModel.phoneField : null;
                    // Index 0 matches case 0 in j(), so changes reported for this LiveData come
                    // back as phone-field changes and set bit 0x1.
                    updateLiveDataRegistration(0, viewModelPhoneField);


                    // A null model or null field leaves the phone value null, and that null is
                    // then written to the second row.
                    if (viewModelPhoneField != null) {
                        // read viewModel.phoneField's value
                        viewModelPhoneFieldGet = viewModelPhoneField.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel.emailField
                    viewModelEmailField = viewModel != null ? viewModel.emailField : null;
                    updateLiveDataRegistration(1, viewModelEmailField);


                    if (viewModelEmailField != null) {
                        // read viewModel.emailField's value
                        viewModelEmailFieldGet = viewModelEmailField.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.memoField
                    viewModelMemoField = viewModel != null ? viewModel.memoField : null;
                    updateLiveDataRegistration(2, viewModelMemoField);


                    if (viewModelMemoField != null) {
                        // read viewModel.memoField's value
                        viewModelMemoFieldGet = viewModelMemoField.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel.nameField
                    viewModelNameField = viewModel != null ? viewModel.nameField : null;
                    updateLiveDataRegistration(3, viewModelNameField);


                    if (viewModelNameField != null) {
                        // read viewModel.nameField's value
                        viewModelNameFieldGet = viewModelNameField.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel.addressField
                    viewModelAddressField = viewModel != null ? viewModel.addressField : null;
                    updateLiveDataRegistration(4, viewModelAddressField);


                    if (viewModelAddressField != null) {
                        // read viewModel.addressField's value
                        viewModelAddressFieldGet = viewModelAddressField.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel.accountField
                    viewModelAccountField = viewModel != null ? viewModel.accountField : null;
                    updateLiveDataRegistration(5, viewModelAccountField);


                    if (viewModelAccountField != null) {
                        // read viewModel.accountField's value
                        viewModelAccountFieldGet = viewModelAccountField.getValue();
                    }
            }
        }
        // The write masks equal the read masks above, so a view is written only in a pass where
        // its value was just read.
        if ((dirtyFlags & 0xc8L) != 0) {

            TextBindingAdapter.setText(this.titleText, viewModelNameFieldGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Address, bit 0x10, feeds the first row, although it is the fifth flag.
            this.tableRowFirst.setTextContent(viewModelAddressFieldGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.tableRowSecond.setTextContent(viewModelPhoneFieldGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.tableRowThird.setTextContent(viewModelEmailFieldGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.tableRowFourth.setTextContent(viewModelAccountFieldGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.tableRowFifth.setTextContent(viewModelMemoFieldGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneField
        flag 1 (0x2L): viewModel.emailField
        flag 2 (0x4L): viewModel.memoField
        flag 3 (0x8L): viewModel.nameField
        flag 4 (0x10L): viewModel.addressField
        flag 5 (0x20L): viewModel.accountField
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
