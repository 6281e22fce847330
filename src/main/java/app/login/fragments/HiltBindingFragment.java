/*
 * Abstract base fragment that wires Hilt injection into a binding-based web fragment. On attach it
 * builds one context wrapper around the host context, then injects once by casting the lazily
 * created component to FragmentCallback and passing itself as a LoginFragment. getContext and the
 * layout inflater both hand out Hilt-wrapped contexts, and the default ViewModel factory is routed
 * through Hilt's fragment factory. initializeContext has to run before getContext can return the
 * wrapper.
 */
package app.login.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltBindingFragment<BINDING> extends app.ui.base.WebBaseFragment<BINDING> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * volatile so a thread reading it outside the lock in generatedComponent sees a fully
     * constructed manager; the lock is taken only while it is still null.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the component call in inject, so a later attach does not inject a second time.
     */
    public boolean injected = false;
    public ContextWrapper contextWrapper;
    public boolean hasParentContext;

    /**
     * The context wrapper is kept across attaches, so attaching to a different activity is
     * rejected. super runs first.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        initializeContext();
        inject();
    }

    public final void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded once with the wrapper; getContext reads it to decide whether to return the
            // wrapper even when the host context is null.
            this.hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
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

    public void inject() {
        if (!this.injected) {
            // Subclasses must be LoginFragment instances, since the next line casts this to that
            // type after casting the component to FragmentCallback.
            this.injected = true;
            ((FragmentCallback) this.generatedComponent()).onFragmentEvent((LoginFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null when there is no host context, unless the flag captured in
        // initializeContext allows handing out the wrapper anyway.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }
}
