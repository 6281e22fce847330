/*
 * Base fragment that gives its subclass Hilt injection: it wraps the fragment context, builds the
 * fragment component lazily and injects members once. Either onAttach overload sets up the wrapper
 * and then injects, and the injected flag keeps the second call from repeating it. getContext
 * returns the wrapped context, and onGetLayoutInflater wraps the inflater's context the same way.
 */
package app.registration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.base.WebBaseFragment;

public abstract class HiltBindingFragment<BINDING> extends WebBaseFragment<BINDING> implements GeneratedComponentManager<Object> {

    public ContextWrapper wrappedContext;
    public boolean useSuperContextFallback;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.wrappedContext;

        // A second attach is accepted only to the same activity the existing wrapper came from;
        // otherwise checkState throws.
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    public final void initContextWrapper() {
        // Built once from the first base context; later attaches keep that wrapper.
        if (wrappedContext == null) {
            Context baseContext = super.getContext();
            wrappedContext = FragmentComponentManager.createContextWrapper(baseContext, this);

            // Read alongside the wrapper: when true, getContext keeps returning the wrapper after
            // the base context is gone.
            useSuperContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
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
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    public void injectIfNeeded () {
        if (!injected) {
            injected = true;
            injectScreen();
        }
    }

    /** The fragment component's injection of this screen; the login help screens' base gives its own. */
    protected void injectScreen() {
        // The cast of this throws ClassCastException for any subclass other than
        // PartsFirstRegistFragment that keeps this version.
        FragmentInjector fragmentEntryPoint = (FragmentInjector) generatedComponent();
        fragmentEntryPoint.inject((PartsFirstRegistFragment) this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Once detached the base context is null, so this returns null unless the fallback flag is
        // set.
        if (super.getContext() == null && !useSuperContextFallback) {
            return null;
        }

        initContextWrapper();
        return wrappedContext;
    }
}
