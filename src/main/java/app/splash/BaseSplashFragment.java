/*
 * Base for the splash fragment that does Hilt's fragment setup directly. It creates the fragment
 * component on demand, wraps the fragment's context and layout inflater with
 * FragmentComponentManager's context wrapper, and supplies Hilt's default ViewModel factory. Both
 * onAttach overloads call initContext and then injectFragment, so the fragment is injected once on
 * its first attach. getContext then returns the wrapper instead of the plain context.
 */
package app.splash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash.SplashFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.base.HostBaseFragment;

public abstract class BaseSplashFragment<BINDING> extends HostBaseFragment<BINDING>
        implements GeneratedComponentManager<Object> {

    /**
     * Built once by initContext and returned by getContext from then on.
     */
    public ContextWrapper contextWrapper;

    /**
     * True when the getContext fix is disabled; getContext then keeps returning the wrapper even
     * after super.getContext() becomes null.
     */
    public boolean hasBaseContext;

    /**
     * Volatile, so that a manager created inside the lock is fully visible to threads that read it
     * without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards injectFragment so that inject runs at most once for each instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check inside the lock stops two threads from
        // each creating a manager.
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach has no wrapper and always passes. A later attach must find the same
        // activity the existing wrapper was built from.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated for this fragment get the Hilt context wrapper through the wrapped
        // inflater.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null and hasBaseContext is false, so null is
        // returned and no wrapper is built around a null context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory, which falls back to the superclass's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Checked only once, together with creating the wrapper.
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectFragment() {
        if (!injected) {
            // Set before the call, so injection is tried at most once even if it throws.
            injected = true;
            inject();
        }
    }

    /**
     * The fragment component's injection of this screen. The cast requires a SplashFragment subclass;
     * the other host screens' bases (hometab.TabHostFragment and its subclasses) give their own.
     */
    protected void inject() {
        ((SplashFragmentInjector) generatedComponent()).injectSplashFragment((SplashFragment) this);
    }
}
