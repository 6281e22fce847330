/*
 * Binds the home layout, whose view model supplies no values. Construction collects the views,
 * hands fab and webViewFragment to the base, tags the root with this binding and schedules one
 * pass. That pass only clears the dirty flags, so hasPendingBindings turns false after it. No
 * method here sets a flag again, because setViewModel ignores its argument.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.home.HomeViewModel;

public class HomeFragmentBindingImpl extends HomeFragmentBindingBase {

    /**
     * Maps webview_fragment to slot 1 and fab to slot 2 of the bindings array that the private
     * constructor reads; slot 0 is cast to the root FrameLayout.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.webview_fragment, 1);
        viewIdIndexes.put(R.id.fab, 2);
    }

    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 for the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 3, viewIdIndexes));
    }
    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[2]
            , (FragmentContainerView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Overwrites the all-ones field initializer, which has already run by this point, so only
        // the initial-binding bit is set before the first pass.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
        return false;
    }

    @Override
    public void setViewModel(HomeViewModel ViewModel) {
    }
    // dirty flag: 0x2L requests the initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
