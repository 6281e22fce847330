/*
 * Fragment base that wires a screen into a Hilt fragment component. On attach it wraps the host
 * context in a component context, then runs injection once. The component manager is created
 * lazily and supplies the generated component, which the injection casts to the screen's injector.
 * getContext and the layout inflater both hand out the wrapped context, so views and lookups
 * resolve through the component, and ViewModel factories are wrapped so Hilt-provided view models
 * can be created.
 */
package app.hilt.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader.PartsBottomupHeaderFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.base.PlainBaseFragment;

public abstract class BaseHiltFragment<BINDING> extends PlainBaseFragment<BINDING> implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    public boolean hiltContextEnabled;
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    public final Object componentLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Re-attaching is only accepted to the same activity the wrapper was built for; a
        // different activity throws IllegalStateException.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureComponentContext();
        inject();
    }

    public final void ensureComponentContext() {
        // Built once, so later attaches keep the first wrapper, which is why re-attachment to
        // another activity is rejected in onAttach.
        if (componentContext == null) {
            // super.getContext() is called directly so that this class's override is bypassed.
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Read from the unwrapped context; when set, getContext keeps returning the wrapper
            // even while the fragment has no host context.
            hiltContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the volatile field lets the unsynchronized read see a fully built
        // manager, and the lock keeps two threads from creating two.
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
        ensureComponentContext();
        inject();
    }

    public void inject() {
        // Both onAttach overloads call this, so the flag stops a second injection.
        if (!injected) {
            injected = true;
            injectScreen();
        }
    }

    /** The fragment component's injection of this screen; the bases of other plain fragments give their own. */
    protected void injectScreen() {
        ((BottomupHeaderInjector) generatedComponent()).inject((PartsBottomupHeaderFragment) this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrapping the super factory with the Hilt-aware factory logic.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Returns null while not attached, unless hiltContextEnabled is set.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !hiltContextEnabled) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
}
