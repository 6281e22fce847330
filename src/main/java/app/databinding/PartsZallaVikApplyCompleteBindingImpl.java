/*
 * Concrete completion binding: it reads six slots from the inflated layout and passes five views
 * to PartsZallaVikApplyCompleteBinding. It clears the tags of the title and step containers and
 * the root layout, then registers itself on the root. Its only work happens on the first binding
 * pass, where string resources and a step number go into the two fragment containers through
 * BindingAdapters. setViewModel ignores the model.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyCompleteViewModel;

import bindingadapter.BindingAdapters;

public class PartsZallaVikApplyCompleteBindingImpl extends PartsZallaVikApplyCompleteBinding  {

    /**
     * Ids cover slots 3 to 5. Slots 1 and 2, the title and step containers, are not listed but are
     * cast in the constructor, and slot 0 is the outer LinearLayoutCompat.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.btn, 4);
        sViewsWithIds.put(R.id.text_close, 5);
    }


    public PartsZallaVikApplyCompleteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 6, sViewsWithIds));
    }
    private PartsZallaVikApplyCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (FragmentContainerView) bindings[1]
            , (ScrollView) bindings[3]
            , (FragmentContainerView) bindings[2]
            , (AppCompatTextView) bindings[5]
            );
        this.titleView.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.stepsView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // No other method in this class raises a bit, so c does its work once per object
                // unless code elsewhere writes the public flag field.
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
    public void setViewModel(PartsZallaVikApplyCompleteViewModel ViewModel) {
    }

    @Override
    public boolean j(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // fixed texts, bound on the first binding pass
        if ((dirtyFlags & 0x2L) != 0) {
                // Each text is looked up from the container's own Resources at bind time, so it
                // follows that view's configuration.
                BindingAdapters.setFragmentFlag(this.titleView, false);
                FragmentContainerView titleView = this.titleView;
                BindingAdapters.setFragmentTitle(titleView,
                    titleView.getResources().getString(R.string.app_point_inquiry_apply_complete_title));
                // Passes step number 2 to the step container, then one label for each of steps 0
                // to 2 through separate adapters.
                BindingAdapters.setFragmentStep(this.stepsView, 2);
                FragmentContainerView stepsView = this.stepsView;
                BindingAdapters.setStepText0(stepsView,
                    stepsView.getResources().getString(R.string.app_point_inquiry_step0));
                FragmentContainerView stepsView1 = this.stepsView;
                BindingAdapters.setStepText1(stepsView1,
                    stepsView1.getResources().getString(R.string.app_point_inquiry_step1));
                FragmentContainerView stepsView2 = this.stepsView;
                BindingAdapters.setStepText2(stepsView2,
                    stepsView2.getResources().getString(R.string.app_point_inquiry_step2));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
