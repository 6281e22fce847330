/*
 * Concrete binding for the camera bottom layout. It finds its views through a static map from view
 * resource IDs to slot numbers, then passes them to the parent constructor, each cast to its
 * widget type. It observes no fields and binds no data. Its only dirty flag is the initial 0x2 set
 * at construction: e() reports whether that flag is still pending, and c() just clears it.
 * setViewModel ignores its argument, which matches a getViewModel that always returns null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.camerabottombuttons.PartsCameraBottomViewModel;

public class PartsCameraBottomBindingImpl extends PartsCameraBottomBinding  {

    /**
     * Slot numbers 1 to 11 index the array that reaches the private constructor. The 12 passed
     * below counts these eleven plus slot 0, the root FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.read_bottom, 1);
        sViewsWithIds.put(R.id.album_button, 2);
        sViewsWithIds.put(R.id.camera_button, 3);
        sViewsWithIds.put(R.id.evidence_bottom, 4);
        sViewsWithIds.put(R.id.album_button2, 5);
        sViewsWithIds.put(R.id.camera_button_2, 6);
        sViewsWithIds.put(R.id.entry_button, 7);
        sViewsWithIds.put(R.id.confirm_bottom, 8);
        sViewsWithIds.put(R.id.read_again_button, 9);
        sViewsWithIds.put(R.id.remove_bottom, 10);
        sViewsWithIds.put(R.id.remove_button, 11);
    }

    public PartsCameraBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 12, sViewsWithIds));
    }
    private PartsCameraBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: albumButton comes
        // from slot 2 and readBottom from slot 1. The leading 0 is the local field count, so j()
        // never has an observed field to react to.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[2]
            , (LinearLayoutCompat) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[6]
            , (FrameLayout) bindings[8]
            , (LinearLayoutCompat) bindings[7]
            , (FrameLayout) bindings[4]
            , (LinearLayoutCompat) bindings[9]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[10]
            , (LinearLayoutCompat) bindings[11]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code that holds only the
        // root view can look the binding up by that key.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the all-ones value from the field initializer, which has already run by
                // this point, with the single first-bind flag.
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
    public void setViewModel(PartsCameraBottomViewModel model) {
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
