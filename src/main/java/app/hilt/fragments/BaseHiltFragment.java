package app.hilt.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.d0_2;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader.PartsBottomupHeaderFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import preconditions.Preconditions;

import contexts.ContextChecks;

import viewmodels.ViewModelFactories;

import components.GeneratedComponentManager;

import app.ui.base.PlainBaseFragment;

/**
 * Fragment base that wraps its context in a component context, injects itself once on attach and
 * hands out the wrapper from getContext.
 */
public abstract class BaseHiltFragment<BINDING> extends PlainBaseFragment<BINDING> implements GeneratedComponentManager {

    public ContextWrapper componentContext;
    public boolean hiltContextEnabled;
    public volatile f_2 componentManager;
    public boolean injected = false;

    public final Object componentLock = new Object();

    @Override
    public void onAttach(Activity activity) {
        called = true;

        // Fails when a component context already exists and f_2.b of it is not this activity. The
        // wrapper is created once, so a fragment attached to a second activity would keep the old
        // one.
        Preconditions.checkState(componentContext == null
                        || f_2.b(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureComponentContext();
        inject();
    }

    public final void ensureComponentContext() {
        // Created at most once; later attaches keep the first wrapper, which is why
        // onAttach(Activity) checks the activity.
        if (componentContext == null) {
            // super.getContext() is called directly so that this class's override is bypassed.
            Context context = super.getContext();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            // Read once, with the wrapper. getContext uses it to keep returning the wrapper when
            // super.getContext() is null.
            hiltContextEnabled = ContextChecks.isHiltContext(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from this inflater see the fragment's wrapper context instead of the
        // plain one.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field, so concurrent first calls build only one
        // f_2.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    public void inject() {
        // Both onAttach overloads call this, so injection runs at most once. The flag is set
        // first, so an injection that throws is not retried.
        if (!injected) {
            injected = true;
            ((BottomupHeaderInjector) generatedComponent()).inject((PartsBottomupHeaderFragment) this);
        }
    }

    @Override
    public d0_2.b_2 getDefaultViewModelProviderFactory() {
        // Wrapping the super factory with the Hilt-aware factory logic.
        return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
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
