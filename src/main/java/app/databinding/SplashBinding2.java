/*
 * Binds the splash layout, which has no bound expressions. It clears the root's tag and attaches
 * itself to the root. Its c() only resets the dirty flags, and setViewModel stores nothing.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash.SplashViewModel;

public class SplashBinding2 extends SplashBinding  {

    public SplashBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 1, null));
    }
    private SplashBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Replaces the all-ones initializer with the initial-bind bit, so e() reports pending
            // work until c() runs.
            mDirtyFlags = 0x2L;
        }
        m();
    }

    @Override
    public boolean e() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void c() {
        // No view depends on any value, so a pass only clears the flags, and after that e()
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void setViewModel(SplashViewModel viewModel) {
    }
    @Override
    public boolean j(int localFieldId, Object object, int fieldId) {
        return false;
        }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
