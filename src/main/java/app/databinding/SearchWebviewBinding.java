/*
 * Binds a search layout that holds a single web view fragment container, which is passed to the
 * SearchBinding constructor. No data is observed: j() reports no change, setViewModel ignores its
 * argument and c() only clears the dirty flags.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.search.SearchViewModel;

public class SearchWebviewBinding extends SearchBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview_fragment, 1);
    }

    public SearchWebviewBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are needed: 0 for the root LinearLayoutCompat and 1 for the webview_fragment
        // container from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 2, sViewsWithIds));
    }
    private SearchWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Once super returns, the all-ones field initializer has already run. This leaves only the
        // initial-binding bit, which the next c() clears.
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
    public boolean j(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void c() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setViewModel(SearchViewModel viewModel) {
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
