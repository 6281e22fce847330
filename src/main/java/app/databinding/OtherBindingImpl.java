/*
 * Concrete binding for the other screen: it reads the list and the web view container from the
 * inflated layout, passes both to OtherBinding, tags the root with itself and keeps a dirty-flag
 * word that e reads and c clears. No expression is bound, so a binding pass does nothing beyond
 * clearing the flags.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherViewModel;
import com.dranora.w7.membersnaviandroidapp.util.view.AnimatedExpandableListView;

public class OtherBindingImpl extends OtherBinding  {

    /**
     * Slot numbers for the two tagged ids. Slot 0 is the FrameLayout the constructor untags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ex_list, 1);
        sViewsWithIds.put(R.id.partsWebViewContainer, 2);
    }


    public OtherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the outer FrameLayout, 1 for the list and 2 for the web view
        // container.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 3, sViewsWithIds));
    }
    private OtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AnimatedExpandableListView) bindings[1]
            , (FrameLayout) bindings[2]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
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
    public void setViewModel(OtherViewModel ViewModel) {
    }

    @Override
    public boolean j(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void c() {
        // Clearing the flags under the same lock that e reads means e returns false once a pass
        // has run.
        synchronized(this) {
            mDirtyFlags = 0;
            return;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
