/*
 * Concrete camera binding; unlike the other bindings here, its c reads the view model. It shows or
 * hides an evidence LinearLayoutCompat based on the model's photoPath and mode values. The
 * constructor raises dirty bit 0x2, and setViewModel stores the model, raises bit 0x1 and calls a
 * and m. c takes and clears the bits under the lock, recomputes visibility when either bit is set,
 * and turns the evidence fragment's flag off only when 0x2 is set.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyCameraViewModel;
import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView;

import bindingadapter.BindingAdapters;
import kotlin.jvm.internal.Intrinsics;

public class PartsZallaVikApplyCameraBindingImpl extends PartsZallaVikApplyCameraBinding  {

    /**
     * Slots 1 and 2 are absent from this table but are still cast and used in the constructor.
     * Slot 0 is the outer LinearLayoutCompat, which makes fourteen slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_picture_area, 3);
        sViewsWithIds.put(R.id.camera_preview_area, 4);
        sViewsWithIds.put(R.id.receipt_frame, 5);
        sViewsWithIds.put(R.id.camera_pilot, 6);
        sViewsWithIds.put(R.id.tv_amount, 7);
        sViewsWithIds.put(R.id.evidence_img_list1, 8);
        sViewsWithIds.put(R.id.evidence_img_list2, 9);
        sViewsWithIds.put(R.id.evidence_img_list3, 10);
        sViewsWithIds.put(R.id.evidence_img_list4, 11);
        sViewsWithIds.put(R.id.evidence_img_list5, 12);
        sViewsWithIds.put(R.id.camera_cotrol, 13);
    }

    /**
     * The container whose visibility c sets. It is filled from slot 2 and kept here because the
     * base class has no field for it.
     */
    public final LinearLayoutCompat mboundView2;
    // bit 0x1: view model changed, bit 0x2: first binding pass
    public long mDirtyFlags = -1;

    public PartsZallaVikApplyCameraBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 14, sViewsWithIds));
    }
    private PartsZallaVikApplyCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[13]
            , (View) bindings[6]
            , (TextureView) bindings[4]
            , (ThumbnailImageView) bindings[8]
            , (ThumbnailImageView) bindings[9]
            , (ThumbnailImageView) bindings[10]
            , (ThumbnailImageView) bindings[11]
            , (ThumbnailImageView) bindings[12]
            , (FragmentContainerView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (FrameLayout) bindings[5]
            , (AppCompatTextView) bindings[7]
            );
        this.evidenceFragment.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.mboundView2 = (LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Starts with only the first-pass bit. If no model has been set by the first pass,
                // that pass computes GONE for the evidence area.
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
    public void setViewModel(PartsZallaVikApplyCameraViewModel ViewModel) {
        // The model is stored before bit 0x1 is raised, so a pass that sees the bit also sees the
        // new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(1);
        m();
    }

    @Override
    public boolean j(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setViewModel that arrives
            // mid-pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PartsZallaVikApplyCameraViewModel viewModel = this.viewModel;
        boolean evidenceModeNotShown = false;
        int evidenceModeNotShownViewVISIBLEViewGONE = 0;

        // Mask 0x3 means either bit is set. Example: after setViewModel alone the flags are 0x1,
        // so visibility is recomputed but setFragmentFlag is skipped. With photoPath "evidence"
        // and mode "edit" the result is VISIBLE; mode "show", a null photoPath or a null model
        // gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                // the evidence area is visible only in evidence mode while nothing is shown
                evidenceModeNotShown = viewModel != null
                        && Intrinsics.areEqual(viewModel.photoPath.getValue(), "evidence")
                        && !Intrinsics.areEqual(viewModel.mode.getValue(), "show");
            if((dirtyFlags & 0x3L) != 0) {
                if(evidenceModeNotShown) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                evidenceModeNotShownViewVISIBLEViewGONE = ((evidenceModeNotShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // No method here raises 0x2 after construction, so the evidence fragment flag is set on
        // the first pass only.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setFragmentFlag(this.evidenceFragment, false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setVisibility(evidenceModeNotShownViewVISIBLEViewGONE);
        }
    }
}
