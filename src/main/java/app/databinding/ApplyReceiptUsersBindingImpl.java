/*
 * Keeps the receipt-users text field in step with the view model's selectedUserName LiveData.
 * setViewModel and LiveData changes each set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears the bits under the object's lock, re-registers the
 * observer on whichever LiveData the current view model holds, and copies its String value into
 * the field. The spinner is found by id but receives no value here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikApplyReceiptUsersViewModel;

import adapters.TextBindingAdapter;

public class ApplyReceiptUsersBindingImpl extends ApplyReceiptUsersBinding {
  /**
   * Maps the spinner's id to slot 2 of the view array the private constructor reads; slot 1, the
   * text field, is not listed here.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.sp_relationships, 2);
  }

  // 0x1: selected user name changed, 0x2: view model set, 0x4: initial binding
  public long mDirtyFlags = -1L;

  public ApplyReceiptUsersBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots, 0 to 2, match the highest index the private constructor reads.
    this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 3, viewsWithIds));
  }

  private ApplyReceiptUsersBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // localFieldCount 1 reserves one observed field, id 0, which executeBindings uses for
    // selectedUserName.
    super(bindingComponent, root, 1
        , (AppCompatEditText) bindings[1]
        , (AppCompatSpinner) bindings[2]
        );
    this.input.setTag(null);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Tagging the root with this binding under R.id.dataBinding lets the binding be found again
    // from the root view.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Only the initial-binding bit is set. It replaces the -1 that the field initializer wrote
        // after the super constructor returned, so the first pass runs with dirty flags 0x4.
        mDirtyFlags = 0x4L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeSelectedUserName((androidx.lifecycle.MutableLiveData) object, fieldId);
      }
    }
    return false;
  }
  private boolean onChangeSelectedUserName(androidx.lifecycle.MutableLiveData selectedUserName, int fieldId) {
    // Any other fieldId returns false, leaving the flags alone and scheduling nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(PartsZallaVikApplyReceiptUsersViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData selectedUserName = null;
    PartsZallaVikApplyReceiptUsersViewModel viewModel = mViewModel;
    java.lang.String selectedUserNameGetValue = null;

    // Any of the three bits re-reads the value. For example, setViewModel(null) gives flags 0x2,
    // leaves selectedUserName null and sets the field's text to null.
    if ((dirtyFlags & 0x7L) != 0) {

        if ((viewModel != null)) {

            selectedUserName = viewModel.selectedUserName;
        }
        // Registering even a null LiveData drops the observer on the previous model's LiveData, so
        // a replaced view model no longer triggers rebinds.
        updateLiveDataRegistration(0, selectedUserName);


        if (selectedUserName != null) {
            selectedUserNameGetValue = (java.lang.String) selectedUserName.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        TextBindingAdapter.setText(this.input, selectedUserNameGetValue);
    }
  }
}
