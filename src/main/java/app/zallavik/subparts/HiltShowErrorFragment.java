package app.zallavik.subparts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.d0_2;

import app.ui.base.PlainBaseFragment;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsShowErrorFragment;

import c8.a_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import e8.b_2;

import s2.k8_2;

/**
 * Shared attach and injection pattern; injection hands this fragment to ShowErrorListener once.
 */
public abstract class HiltShowErrorFragment<BINDING> extends PlainBaseFragment<BINDING> implements b_2 {
    public ContextWrapper contextWrapper;
    public boolean contextIsHilt;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void F(Activity activity) {
        U = true;
        // Fails when attached a second time to a different activity, since the wrapper keeps the
        // first one.
        k8_2.h(contextWrapper == null
                        || f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    /**
     * Idempotent: the wrapper and contextIsHilt are fixed on the first call.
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
        // Every inflater returned wraps this fragment, so inflated views see its context.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object e() {
        // The volatile field and the locked re-check make sure all threads get the same manager.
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
     * The flag flips before the listener call, so both attach paths together notify only once;
     * this must be a PartsShowErrorFragment.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ShowErrorListener) e()).onShowErrorReady((PartsShowErrorFragment) this);
        }
    }

    @Override
    public d0_2.b_2 h() {
        return a_2.a(this, super.h());
    }

    @Override
    public Context m() {
        // Before attach there is no base context, so null is returned unless contextIsHilt is
        // already set.
        if (super.m() == null && !contextIsHilt) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

}
