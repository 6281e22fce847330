/*
 * Base for the confirm screen's web fragment, with its binding type fixed to ViewDataBinding, that
 * takes part in Hilt injection. Either onAttach overload sets up a context wrapper tied to the
 * fragment and passes the fragment to the component's onReceiptSelected injector. getContext, the
 * layout inflater and the default ViewModel factory all go through that component and wrapper. The
 * component manager, wrapper and injected flag are shared state that is set once and then reused.
 */
package app.zallavik;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.WebBaseFragment;

/**
 * Builds its component lazily and injects itself once. Every subclass must be a
 * PartsZallaVikApplyConfirmFragment, or the cast in injectIfNeeded fails.
 */
public abstract class InjectedBindingFragmentV3 extends
    WebBaseFragment<ViewDataBinding> implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;
  /**
   * Read from the Hilt flag when the wrapper is first built; when true, getContext keeps giving
   * the cached wrapper after detach.
   */
  public boolean hasBaseContext;
  /**
   * Volatile so that the first, unlocked check in generatedComponent sees either null or a
   * finished manager.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // If an earlier attach left a wrapper, its activity must match this one; a different activity
    // throws IllegalStateException.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(
            wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContextWrapper();
    injectIfNeeded();
  }

  public final void attachContextWrapper() {
    // The wrapper and flag are decided on the first call only; later calls return without change.
    if (this.contextWrapper == null) {
      Context base = super.getContext();
      this.contextWrapper = FragmentComponentManager.createContextWrapper(
          base, this);
      this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater defaultInflater = super.onGetLayoutInflater(bundle);
    // Every call builds a new wrapper over the default inflater's context, so the views it
    // inflates get a context tied to this fragment.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(
            defaultInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager =
              new FragmentComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    attachContextWrapper();
    injectIfNeeded();
  }

  public void injectIfNeeded() {
    if (!this.injected) {
      // Set first, so if injection throws, it is not retried on the next attach.
      this.injected = true;
      PartsZallaVikApplyConfirmFragment frag =
          (PartsZallaVikApplyConfirmFragment) this;
      ReceiptSelectionCallback injector = (ReceiptSelectionCallback) generatedComponent();
      injector.onReceiptSelected(frag);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory =
        super.getDefaultViewModelProviderFactory();
    // Hilt's fragment factory builds injected view models and passes any other view model to the
    // default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, factory);
  }

  @Override
  public Context getContext() {
    // Null before any attach, and null after detach unless the flag was true, which returns the
    // earlier wrapper instead.
    if (super.getContext() == null && !this.hasBaseContext) {
      return null;
    }
    attachContextWrapper();
    return this.contextWrapper;
  }
}
