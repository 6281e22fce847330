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
 * Attach handling matches the other fragments; injection reports readiness through
 * ZallaVikPointListener.
 */
public abstract class HiltInquiryFragment<BINDING> extends PlainBaseFragment<BINDING> implements b_2 {
    public ContextWrapper contextWrapper;
    public boolean contextIsHilt;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void F(Activity activity) {
        U = true;
        // Rejects a second attach to a different activity, because the first wrapper would
        // otherwise point at the old one.
        k8_2.h(contextWrapper == null
                        || f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    /**
     * Creates the wrapper once; contextIsHilt is computed from the same base context.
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
        // Inflation goes through a fresh wrapper around the inflater that is bound to this
        // fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object e() {
        // The first check avoids locking after setup; the second stops two threads from each
        // creating a manager.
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
     * Runs at most once, because the flag flips before the callback; this must be a
     * ZallaVikFragment for the cast to succeed.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ZallaVikPointListener) e()).onZallaVikPointReady((ZallaVikFragment) this);
        }
    }

    @Override
    public d0_2.b_2 h() {
        return a_2.a(this, super.h());
    }

    @Override
    public Context m() {
        // Stays null before attach unless the base context check already marked it as Hilt.
        if (super.m() == null && !contextIsHilt) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

}
