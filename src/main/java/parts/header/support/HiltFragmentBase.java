/*
 * Hooks a Hilt fragment component into PlainBaseFragment. On attach it wraps the host context in a
 * component-aware ContextWrapper and runs member injection once. The component is built lazily by
 * generatedComponent() and shared with inject(). getContext() and onGetLayoutInflater() hand out
 * wrapped contexts, so lookups and inflated views reach that component.
 */
package parts.header.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.PlainBaseFragment;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderFragment;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract public class HiltFragmentBase<BINDING> extends PlainBaseFragment<BINDING> implements GeneratedComponentManager<Object>
{
    /**
     * Built once by ensureContextWrapper and then reused, including by getContext().
     */
    public ContextWrapper componentContext;

    // Decides whether m() may hand out the wrapped context while the base context is still null.
    public boolean contextReady;
    public final Object componentLock = new Object();
    /**
     * Volatile so the double-checked locking in generatedComponent() publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Keeps injection to a single run, since both onAttach overloads call inject().
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity would leave the wrapper tied to the old one, so that
        // case fails with IllegalStateException.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                  "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context_)
    {
        super.onAttach(context_);
        ensureContextWrapper();
        inject();
    }

    public final void ensureContextWrapper()
    {
        if (componentContext == null) {
            // Reads super.getContext() because this class's own getContext() calls back into this
            // method.
            Context base = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(base, this);
            // Stores whether Hilt's getContext fix is turned off; when it is, getContext() keeps
            // returning the wrapper after the base context is gone.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater( Bundle savedInstanceState )
    {
        LayoutInflater theInflater = super.onGetLayoutInflater( savedInstanceState );
        return LayoutInflater.from( FragmentComponentManager.createContextWrapper( theInflater, this ) );
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureContextWrapper();
            return componentContext;
        }
    }

    public void inject()
    {
        if(!injected)
        {
            // The flag is set before injecting, so a nested call returns early. The casts require
            // this object to be a PartsHeaderFragment and the component to implement
            // HeaderInjector.
            injected = true;
            ((HeaderInjector) generatedComponent()).injectPartsHeaderFragment((PartsHeaderFragment) this);
        }
    }
}
