/*
 * Binds the login layout. The constructor picks fifteen views out of an array, hands them to
 * LoginBindingBase, and schedules a first bind that marks the fragment container and gives it the
 * login label. sViewsWithIds pairs view ids with the array slots the constructor casts; slots 0
 * and 1 hold the root layout and the fragment container. Pending work is a bit mask: 0x1 for a new
 * view model, 0x2 for the first bind.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.login.PartsLoginViewModel;

public class LoginBinding extends LoginBindingBase {
    /**
     * Filled once in the static block. Slots 2 to 14 must match the indexes cast in the private
     * constructor, and the 15 passed to ViewDataBinding.i matches slots 0 to 14.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.base_layout, 2);
        sViewsWithIds.put(R.id.actv_userid, 3);
        sViewsWithIds.put(R.id.pw_warning_txt, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.btn_eye, 6);
        sViewsWithIds.put(R.id.btn_eye_not, 7);
        sViewsWithIds.put(R.id.sw_omit, 8);
        sViewsWithIds.put(R.id.btn_login, 9);
        sViewsWithIds.put(R.id.btnInfo, 10);
        sViewsWithIds.put(R.id.btnFaq, 11);
        sViewsWithIds.put(R.id.btnForgetPassword, 12);
        sViewsWithIds.put(R.id.scroll_view, 13);
        sViewsWithIds.put(R.id.btn_howto_login, 14);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 15, sViewsWithIds));
    }

    // Views are mapped once and handed over as an array.
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow LoginBindingBase's parameter order, not slot order. For example, slot 3
        // is the user id input while slot 2 is the base layout.
        super(bindingComponent, root, 0, (AppCompatAutoCompleteTextView) bindings[3], (FrameLayout) bindings[2], (LinearLayoutCompat) bindings[6], (LinearLayoutCompat) bindings[7], (LinearLayoutCompat) bindings[11], (LinearLayoutCompat) bindings[12], (FloatingActionButton) bindings[14], (LinearLayoutCompat) bindings[10], (AppCompatButton) bindings[9], (AppCompatEditText) bindings[5], (FragmentContainerView) bindings[1], (AppCompatTextView) bindings[4], (ScrollView) bindings[13], (SwitchCompat) bindings[8]);

        mFragmentContainer.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Only the first-bind bit is set, so the login label is loaded on the first pass and
            // not again after setViewModel.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setViewModel arriving mid-pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PartsLoginViewModel viewModel = mViewModel;

        // This step runs for either bit; the label step below runs only for bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            bindingadapter.BindingAdapters.bindBoolean(this.mFragmentContainer, false);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            bindingadapter.BindingAdapters.bindLabel(this.mFragmentContainer, this.mFragmentContainer.getResources().getString(R.string.app_login));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no change events are expected and none trigger a rebind.
        return false;
    }

    @Override
    public void setViewModel(PartsLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
