/*
 * Concrete binding that feeds the view model's code into the fragment container through
 * BindingAdapters.setCode. It observes no LiveData, so only two dirty bits exist: 0x1 for a set
 * view model and 0x2 for the first bind. c() re-reads the code whenever either bit is pending.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.servermaintenance.ServerMaintenanceViewModel;

import bindingadapter.BindingAdapters;

public class ServerMaintenanceBindingImpl extends ServerMaintenanceBinding  {

    public ServerMaintenanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 1, null));
    }
    private ServerMaintenanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[0]
            );
        this.fragmentContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // With only the first-bind bit set, c() still pushes a code, which is 0 while no
                // model is set.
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
    public void setViewModel(ServerMaintenanceViewModel viewModel) {
        // Raising 0x1 makes the next c() call getCode again. j() answers false for every change,
        // so this bit and the first-bind bit are the only triggers in this class.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        a(1);
        m();
    }

    @Override
    public void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCode = 0;
        ServerMaintenanceViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the code stays 0. That 0 is still passed to setCode, because
                // the write uses the same 0x3 mask.
                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.getCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setCode(this.fragmentContainer, viewModelCode);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
