package app.zallavik.subparts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.d0_2;

import app.ui.base.PlainBaseFragment;

import c8.a_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import e8.b_2;

import s2.k8_2;

/**
 * Shared attach and injection pattern; here injection notifies ReceiptFormListener.
 */
public abstract class HiltApplyFragment<BINDING> extends PlainBaseFragment<BINDING> implements b_2 {
    public ContextWrapper contextWrapper;
    public boolean contextIsHilt;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void F(Activity activity) {
        U = true;
        // The wrapper is built once, so any later attach must name the same activity.
        k8_2.h(contextWrapper == null
                        || f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    /**
     * Creates the wrapper on first use only; the base context is read twice.
     */
    public final void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.m(), this);
            contextIsHilt = a8.a_2.a(super.m());
        }
    }

    @Override
    public LayoutInflater M(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.M(savedInstanceState);
        // Wraps the inflater so inflated views resolve through this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object e() {
        // Double-checked locking on componentLock keeps the manager unique even when callers race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager
                        == null) {
                    componentManager
                            = new f_2(this);
                }
            }
        }
        return componentManager.e();
    }

    @Override
    public void G(Context context) {
        super.G(context);
        ensureContext();
        inject();
    }

    /**
     * The flag is set before calling out, so a re-entrant call is ignored; the cast requires a
     * ReceiptFormFragment.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ReceiptFormListener) e()).onReceiptFormReady((ReceiptFormFragment) this);
        }
    }

    @Override
    public d0_2.b_2 h() {
        return a_2.a(this, super.h());
    }

    @Override
    public Context m() {
        // Null only before attach, while no wrapper could be made.
        if (super.m() == null && !contextIsHilt) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

}
