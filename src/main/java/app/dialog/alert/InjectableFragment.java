/*
 * Connects a dialog fragment to Hilt. generatedComponent lazily creates one
 * FragmentComponentManager under double-checked locking. Both onAttach overrides build the wrapped
 * context and then inject. getContext and onGetLayoutInflater hand out contexts wrapped by that
 * manager, so code using them sees the fragment's component.
 */
package app.dialog.alert;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.dialog.AppDialogFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt wiring for dialog fragments: it wraps the context, builds the component lazily and injects
 * once on attach. A subclass other than AlertCommonDialog must override injectDialog, which casts this.
 */
public abstract class InjectableFragment extends AppDialogFragment implements
    GeneratedComponentManager<Object> {
  /**
   * Built on first attach from the base context and kept afterwards, so later attaches reuse it.
   */
  public ContextWrapper componentContext;
  public final Object componentLock = new Object();
  /**
   * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * When true, getContext keeps returning the cached wrapper after super.getContext() has gone
   * null.
   */
  public boolean hasBaseContext;
  /**
   * Guards injection so it runs once even when both onAttach overrides are called.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override // androidx.fragment.app.Fragment
  public Context getContext() {
    // When detached with the flag false, callers get null rather than a stale wrapper.
    if (super.getContext() == null && !this.hasBaseContext) {
      return null;
    }
    ensureContextWrapper();
    return this.componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  public void injectIfNeeded() {
    if (!this.injected) {
      this.injected = true;
      injectDialog();
    }
  }

  /** The fragment component's injection of this dialog; the critical-error dialog's base gives its own. */
  protected void injectDialog() {
    ((FragmentInjector) generatedComponent()).inject(
        (AlertCommonDialog) this);
  }

  @Override // androidx.fragment.app.Fragment
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override // androidx.fragment.app.Fragment
  public void onAttach(Activity activity) {
    // super runs first, which satisfies Fragment's check that the super method ran.
    super.onAttach(activity);
    boolean z = true;
    // Only a later attach can fail this check. The first attach has no wrapper yet, while a later
    // one must come from the same activity the wrapper was built for, or checkState throws.
    if (this.componentContext != null
        && FragmentComponentManager.findActivity(this.componentContext) != activity) {
      z = false;
    }
    Preconditions.checkState(z,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override // androidx.fragment.app.Fragment
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // Wraps the inflater's context too, so views inflated for this dialog are built against the
    // Hilt wrapper.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }
}
