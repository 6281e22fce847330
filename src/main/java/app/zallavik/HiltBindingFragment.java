/*
 * Base fragment that connects Hilt injection to WebBaseFragment. Either onAttach overload wraps
 * the base context in a Hilt context wrapper once and then injects once, through the component
 * that generatedComponent creates lazily. getContext and onGetLayoutInflater hand out wrapped
 * contexts, and the view-model factory goes through Hilt's fragment factory. The wrapper, the
 * injected flag and the lazily built component manager are per-instance state shared by these
 * paths.
 */
package app.zallavik;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.WebBaseFragment;


public abstract class HiltBindingFragment<BINDING> extends WebBaseFragment<BINDING> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager;
     * componentLock guards the one-time creation.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * When false, getContext returns null whenever the base fragment has no context.
     */
    public boolean useInjectedContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.contextWrapper;
        // Attaching again to a different Activity fails this check.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNecessary();
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            // Created once from the first attach context; later attaches keep it, and
            // onAttach(Activity) compares the new activity against it.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.useInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the Hilt-wrapped context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // This second check under the lock stops two threads that both saw null from
                // building two managers.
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
        initializeComponentContext();
        injectIfNecessary();
    }

    public void injectIfNecessary() {
        if (!this.injected) {
            // The flag is set before binding, so injection runs at most once even though both
            // onAttach overloads reach here. Any subclass other than ZallaVikApplyFragment
            // fails the cast.
            this.injected = true;
            ((ViewBinder) generatedComponent()).onBind((ZallaVikApplyFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.useInjectedContext) {
            return null;
        }
        // Creates the wrapper here if attach has not done so yet.
        initializeComponentContext();
        return this.contextWrapper;
    }
}
