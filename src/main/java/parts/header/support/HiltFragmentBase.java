package parts.header.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.d0_2;

import app.ui.base.PlainBaseFragment;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import s2.k8_2;

abstract public class HiltFragmentBase<BINDING> extends PlainBaseFragment<BINDING> implements e8.b_2
{
    public ContextWrapper componentContext;

    // Decides whether m() may hand out the wrapped context while the base context is still null.
    public boolean contextReady;
    public final Object componentLock = new Object();
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public boolean injected = false;

    @Override
    public void F(Activity activity) {
        super.F(activity);
        // Passes when no wrapper exists yet, or when f_2.b of the existing wrapper is this same
        // activity.
        k8_2.h(componentContext == null || dagger.hilt.android.internal.managers.f_2.b(componentContext) == activity,
                  "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        inject();
    }

    @Override
    public void G(Context context_)
    {
        super.G(context_);
        ensureContextWrapper();
        inject();
    }

    /**
     * Builds the wrapper once; later calls keep the first wrapper and the contextReady value
     * captured with it.
     */
    public final void ensureContextWrapper()
    {
        if (componentContext == null) {
            Context base = super.m();
            componentContext = new ViewComponentManager.FragmentContextWrapper(base, this);
            // Captured only when the wrapper is created, so m() keeps this answer even after the
            // base context changes.
            contextReady = a8.a_2.a(super.m());
        }
    }

    @Override
    public LayoutInflater M( Bundle savedInstanceState )
    {
        // Inflated views get a FragmentContextWrapper tied to this fragment, not the plain
        // inflater context.
        LayoutInflater theInflater = super.M( savedInstanceState );
        return LayoutInflater.from( new ViewComponentManager.FragmentContextWrapper( theInflater, this ) );
    }

    @Override
    public final Object e() {
        // Double-checked locking: the field is volatile so a thread skipping the lock sees a fully
        // built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public d0_2.b_2 h() {
        return c8.a_2.a(this, super.h());
    }

    @Override
    public Context m() {
        // Returns null only while there is no base context and contextReady is false; otherwise
        // the wrapper is built on demand.
        if (super.m() == null && !contextReady) {
            return null;
        } else {
            ensureContextWrapper();
            return componentContext;
        }
    }

    public void inject()
    {
        // Both attach overrides call this, so the flag keeps injection to one run. It is set
        // before the call, so a failed injection is not retried.
        if(!injected)
        {
            injected = true;
            ((HeaderInjector) e()).inject((PartsHeaderFragment) this);
        }
    }
}
