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
 * Holds a single context wrapper and component manager per instance and injects only once,
 * whichever attach callback runs first.
 */
public abstract class HiltBaseFragment<BINDING> extends PlainBaseFragment<BINDING> implements b_2 {
    public ContextWrapper contextWrapper;
    public boolean contextIsHilt;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void F(Activity activity) {
        this.U = true;
        // Requires that a repeat attach comes from the same activity as the first, because the
        // wrapper is never rebuilt.
        k8_2.h(this.contextWrapper == null || f_2.b(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    /**
     * Builds the wrapper only once; later calls keep the first base context.
     */
    public final void ensureContext() {
        if (this.contextWrapper == null) {
            Context it = super.m();
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(it, this);
            this.contextIsHilt = a8.a_2.a(super.m());
        }
    }

    @Override
    public LayoutInflater M(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.M(savedInstanceState);
        // Inflated views get a wrapper bound to this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    /**
     * Double-checked locking: the volatile field lets readers skip the lock once it is set, and
     * the second check creates only one manager.
     */
    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public void G(Context context) {
        super.G(context);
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
            ((BaseFragmentComponent) e()).inject((ApplyFormFragment) this);
        }
    }

    @Override
    public d0_2.b_2 h() {
        return a_2.a(this, super.h());
    }

    @Override
    public Context m() {
        // Returns null only while there is no base context and none was ever wrapped.
        if (super.m() == null && !this.contextIsHilt) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }
}
