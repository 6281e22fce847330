package app.zallavik.subparts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.d0_2;

import app.ui.base.PlainBaseFragment;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsStepProgressFragment;

import c8.a_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import e8.b_2;

import s2.k8_2;

/**
 * Shared attach and injection pattern; injection reports to StepProgressListener.
 */
public abstract class HiltStepProgressFragment<BINDING> extends PlainBaseFragment<BINDING> implements b_2 {
    public ContextWrapper contextWrapper;
    public boolean contextIsHilt;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void F(Activity activity) {
        U = true;
        // Allows a re-attach only to the activity already wrapped; a different activity fails with
        // the message given.
        k8_2.h(contextWrapper == null
                        || f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    /**
     * Sets the wrapper once, so later base context changes are not picked up.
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
        // The inflater is rewrapped on each call, tying inflated views to this fragment.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object e() {
        // Lock-free fast path once set; the inner check under the lock keeps creation to a single
        // instance.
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
     * One-shot: the flag is set before the call, and the cast throws unless this is a
     * PartsStepProgressFragment.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((StepProgressListener) e()).onStepProgressReady((PartsStepProgressFragment) this);
        }
    }

    @Override
    public d0_2.b_2 h() {
        return a_2.a(this, super.h());
    }

    @Override
    public Context m() {
        // Null is returned only when no base context exists and contextIsHilt is false.
        if (super.m() == null && !contextIsHilt) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

}
