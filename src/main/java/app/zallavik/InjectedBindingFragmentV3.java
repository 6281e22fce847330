package app.zallavik;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import components.ComponentOwner;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import factories.ViewModelFactories;
import fixes.ContextFix;
import support.CommonUtils;
import app.ui.base.WebBaseFragment;

/**
 * Builds its component lazily and injects itself once. Every subclass must be a
 * PartsZallaVikApplyConfirmFragment, or the cast in injectIfNeeded fails.
 */
public abstract class InjectedBindingFragmentV3<BINDING> extends
    WebBaseFragment<BINDING> implements ComponentOwner {
  public ContextWrapper contextWrapper;
  public boolean hasBaseContext;
  public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public void F(Activity activity) {
    U = true;
    ContextWrapper wrapper = this.contextWrapper;
    // Fails if an existing wrapper belongs to a different activity, as happens when a retained
    // fragment is attached elsewhere.
    CommonUtils.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.f_2.b(
            wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContextWrapper();
    injectIfNeeded();
  }

  public final void attachContextWrapper() {
    // Built only once; later calls keep the first wrapper.
    if (this.contextWrapper == null) {
      Context base = super.m();
      this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(
          base, this);
      this.hasBaseContext = ContextFix.isDisabled(super.m());
    }
  }

  @Override
  public LayoutInflater M(Bundle bundle) {
    LayoutInflater defaultInflater = super.M(bundle);
    return LayoutInflater.from(
        new ViewComponentManager.FragmentContextWrapper(
            defaultInflater, this));
  }

  @Override
  public final Object getGeneratedComponent() {
    // Double-checked locking. The volatile field makes the unlocked read see a fully built
    // manager.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager =
              new dagger.hilt.android.internal.managers.f_2(this);
        }
      }
    }
    return this.componentManager.e();
  }

  @Override
  public void G(Context context) {
    super.G(context);
    attachContextWrapper();
    injectIfNeeded();
  }

  public void injectIfNeeded() {
    // Both attach paths reach this method, so the flag limits injection to one run.
    if (!this.injected) {
      this.injected = true;
      PartsZallaVikApplyConfirmFragment frag =
          (PartsZallaVikApplyConfirmFragment) this;
      ReceiptSelectionCallback injector = (ReceiptSelectionCallback) getGeneratedComponent();
      injector.onReceiptSelected(frag);
    }
  }

  @Override
  public androidx.lifecycle.d0_2.b_2 h() {
    androidx.lifecycle.d0_2.b_2 factory =
        super.h();
    return ViewModelFactories.forFragment(this, factory);
  }

  @Override
  public Context m() {
    // Returns null only when there is no base context and hasBaseContext is false. Otherwise it
    // returns the wrapper, building it if needed.
    if (super.m() == null && !this.hasBaseContext) {
      return null;
    }
    attachContextWrapper();
    return this.contextWrapper;
  }
}
