package app.zallavik;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.WebBaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBindingFragment<BINDING> extends WebBaseFragment<BINDING> implements e8.b_2 {
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public boolean useInjectedContext;

    @Override
    public void onAttach(Activity activity) {
        this.mCalled = true;
        ContextWrapper context = this.contextWrapper;
        // Sets mCalled itself instead of calling super. Attaching again to a different Activity
        // fails this check.
        s2.k8_2.h(context == null || dagger.hilt.android.internal.managers.f_2.b(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNecessary();
    }

    public final void initializeComponentContext() {
        // The wrapper is built once. Later attaches and getContext calls reuse it.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.useInjectedContext = a8.a_2.a(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked locking. componentManager is volatile, so other threads see it only after
        // it is fully built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.e();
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
            ((ViewBinder) e()).onBind((ZallaVikApplyFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c8.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless useInjectedContext was set.
        if (super.getContext() == null && !this.useInjectedContext) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }
}
