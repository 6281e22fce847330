/*
 * Concrete step progress binding: it reads nine slots from the inflated layout, casts eight of
 * them into the PartsStepProgressBinding fields, clears the root layout's tag and registers itself
 * on the root. It keeps a dirty-flag word for e and c. With no bound expressions and a
 * setViewModel that ignores its argument, a binding pass only clears the flags.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsStepProgressViewModel;

public class PartsStepProgressBindingImpl extends PartsStepProgressBinding  {

    /**
     * Texts take slots 1 to 3, bars slots 4 and 5, and markers slots 6 to 8. Slot 0 is the outer
     * FrameLayout, which makes nine slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.step_text0, 1);
        sViewsWithIds.put(R.id.step_text1, 2);
        sViewsWithIds.put(R.id.step_text2, 3);
        sViewsWithIds.put(R.id.progressbar_step1, 4);
        sViewsWithIds.put(R.id.progressbar_step2, 5);
        sViewsWithIds.put(R.id.progress_step0, 6);
        sViewsWithIds.put(R.id.progress_step1, 7);
        sViewsWithIds.put(R.id.progress_step2, 8);
    }


    public PartsStepProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 9, sViewsWithIds));
    }
    private PartsStepProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.progressbar_step1 maps to 4, so bindings[4] is passed fourth and becomes
        // progressBar1. Changing either the id table or these casts without the other puts the
        // wrong view in a field.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (View) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // The first-pass bit replaces the all-ones field value, so e reports pending work
                // until c zeroes it.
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
    public void setViewModel(PartsStepProgressViewModel ViewModel) {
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
