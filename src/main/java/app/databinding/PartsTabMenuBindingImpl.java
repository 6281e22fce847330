/*
 * Concrete tab menu binding: it reads thirteen slots from the inflated layout and hands twelve tab
 * views to PartsTabMenuBinding in that class's parameter order. It clears the root layout's tag,
 * registers itself on the root and keeps a dirty-flag word for e and c. No expression is bound, so
 * c only resets the flags.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.tabmenu.PartsTabMenuViewModel;

public class PartsTabMenuBindingImpl extends PartsTabMenuBinding  {

    /**
     * Ids are numbered per tab in home, search, mypage, other order, each as button, unselected
     * label, selected label. Slot 0 is the outer LinearLayoutCompat.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_bottomsheet_home, 1);
        sViewsWithIds.put(R.id.not_selected_home, 2);
        sViewsWithIds.put(R.id.selected_home, 3);
        sViewsWithIds.put(R.id.btn_bottomsheet_search, 4);
        sViewsWithIds.put(R.id.not_selected_search, 5);
        sViewsWithIds.put(R.id.selected_search, 6);
        sViewsWithIds.put(R.id.btn_bottomsheet_mypage, 7);
        sViewsWithIds.put(R.id.not_selected_mypage, 8);
        sViewsWithIds.put(R.id.selected_mypage, 9);
        sViewsWithIds.put(R.id.btn_bottomsheet_other, 10);
        sViewsWithIds.put(R.id.not_selected_other, 11);
        sViewsWithIds.put(R.id.selected_other, 12);
    }


    public PartsTabMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the twelve ids above plus slot 0.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 13, sViewsWithIds));
    }
    private PartsTabMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here differs from the id table. Search's button is slot 4 but goes in as
        // the fourth button argument, while mypage's slot 7 goes second. The selected labels
        // follow the same home, mypage, other, search pattern as slots 3, 9, 12 and 6.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[1]
            , (LinearLayoutCompat) bindings[7]
            , (LinearLayoutCompat) bindings[10]
            , (LinearLayoutCompat) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[6]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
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
    public void setViewModel(PartsTabMenuViewModel ViewModel) {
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
