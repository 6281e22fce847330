package app.zallavik.subparts;

import androidx.databinding.ViewDataBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.PlainBaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * Holds a single context wrapper and component manager per instance and injects only once,
 * whichever attach callback runs first.
 */
public abstract class HiltBaseFragment extends PlainBaseFragment<ViewDataBinding> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean contextIsHilt;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Requires that a repeat attach comes from the same activity as the first, because the
        // wrapper is never rebuilt.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    /**
     * Builds the wrapper only once; later calls keep the first base context.
     */
    public final void ensureContext() {
        if (this.contextWrapper == null) {
            Context it = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(it, this);
            this.contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper bound to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Double-checked locking: the volatile field lets readers skip the lock once it is set, and
     * the second check creates only one manager.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    /**
     * The flag is set before the call, so a re-entrant or second attach does nothing; the cast
     * fails unless this is an ApplyFormFragment.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((BaseFragmentComponent) generatedComponent()).inject((ApplyFormFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null only while there is no base context and none was ever wrapped.
        if (super.getContext() == null && !this.contextIsHilt) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }
}
