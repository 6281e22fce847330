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
 * Same attach and injection pattern as the other fragments, but it injects through
 * InquiryFragmentComponent.
 */
public abstract class HiltPointFragment<BINDING> extends PlainBaseFragment<BINDING> implements b_2 {
    public ContextWrapper contextWrapper;
    public boolean contextIsHilt;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void F(Activity activity) {
        U = true;
        // A second attach must come from the activity first wrapped, since the wrapper is kept for
        // the fragment's lifetime.
        k8_2.h(contextWrapper == null
                        || f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    /**
     * Only the first call creates the wrapper; later calls reuse it.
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
        // Views inflated from here see this fragment's wrapper as their context.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object e() {
        // Volatile read plus a re-check under the lock: concurrent callers all end up sharing one
        // manager.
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
     * The flag is set first, so repeated attach callbacks inject only once; this must be a
     * ReceiptUsersFragment or the cast throws.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((InquiryFragmentComponent) e()).injectInquiry((ReceiptUsersFragment) this);
        }
    }

    @Override
    public d0_2.b_2 h() {
        return a_2.a(this, super.h());
    }

    @Override
    public Context m() {
        // Null means not attached yet; once a wrapper exists, it is returned.
        if (super.m() == null && !contextIsHilt) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

}
