package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.d0_2;

import app.ui.dialog.AppDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import s2.k8_2;

import e8.b_2;

/**
 * inject() casts this to LogoutConfirmDialogFragment. Any other subclass throws ClassCastException
 * on its first attach.
 */
public abstract class HiltFragmentBase extends AppDialogFragment implements b_2 {

    public ContextWrapper contextWrapper;

    public boolean keepContextWhenDetached;

    public volatile f_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Double-checked locking. componentManager is volatile, so other threads never see a
     * half-built f_2, and all callers share one instance.
     */
    @Override
    public final Object e() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    /**
     * Runs its body once. keepContextWhenDetached is taken from the first context seen and is not
     * recomputed later.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.m(), this);
            this.keepContextWhenDetached = a8.a_2.a(super.m());
        }
    }

    /**
     * The injected flag keeps repeated attach callbacks from injecting twice.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) e()).inject((LogoutConfirmDialogFragment) this);
        }
    }

    @Override
    public void F(Activity activity) {
        U = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Once the wrapper exists, a later attach must come from the activity it was built for.
        k8_2.h(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public d0_2.b_2 h() {
        return c8.a_2.a(this, super.h());
    }

    @Override
    public Context m() {
        // When detached, this returns null unless keepContextWhenDetached was set. In that case
        // the wrapper from the earlier attach is still returned.
        if (super.m() == null && !this.keepContextWhenDetached) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater M(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.M(bundle);
        // A new wrapper is made on every call, unlike the cached contextWrapper.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void G(Context context) {
        // super comes first because ensureContextWrapper reads super.m().
        super.G(context);
        ensureContextWrapper();
        inject();
    }
}
