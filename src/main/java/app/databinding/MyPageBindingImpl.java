/*
 * Concrete my-page binding: it reads the tagged views from the inflated layout, hands the fragment
 * container to MyPageBinding, registers itself on the root view and tracks pending work in a
 * dirty-flag word. The layout binds no expressions, so c does nothing but clear those flags, after
 * which e reports no pending work.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage.MyPageViewModel;

public class MyPageBindingImpl extends MyPageBinding  {

    /**
     * Maps the one tagged id to slot 1. Slot 0 holds the LinearLayoutCompat whose tag the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview_fragment, 1);
    }


    public MyPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 2 covers slot 0 and the container in slot 1.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 2, sViewsWithIds));
    }
    private MyPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[1]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the all-ones field value with the single first-pass bit, so e returns
                // true until c clears it.
                mDirtyFlags = 0x2L;
        }
        m();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(MyPageViewModel ViewModel) {
    }

    @Override
    public boolean j(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void c() {
        synchronized(this) {
            mDirtyFlags = 0;
            return;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
