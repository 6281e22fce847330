/*
 * Hilt wiring for the parts web view fragment, built the way InjectableFragment is for dialogs. It
 * uses a lazily created component manager and a context wrapper made on first attach. It injects
 * once through WebViewInjector, casting this to PartsWebViewFragment, so any other subclass fails
 * at that cast. It also routes getFragmentState to getPageState.
 */
package app.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.ScreenViewModel;

import dagger.hilt.internal.Preconditions;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class WebViewFragmentBase extends BaseWebViewFragment implements
    GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;
  public final Object componentLock = new Object();
  /**
   * Created at most once; the volatile read lets generatedComponent skip the lock once it is set.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Records whether the getContext fix is disabled; if so, the cached wrapper is still returned
   * after the fragment detaches.
   */
  public boolean hasBaseContext;
  /**
   * Set before injecting, so a repeated attach, or both onAttach overrides in one attach, never
   * inject twice.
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
      // Wraps whatever base context the first call sees; later calls keep that wrapper even if the
      // base context changes.
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override // androidx.fragment.app.Fragment
  public Context getContext() {
    if (super.getContext() == null && !this.hasBaseContext) {
      return null;
    }
    ensureContextWrapper();
    return this.componentContext;
  }

  @Override
  public ScreenViewModel getFragmentState() {
    return getPageState();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  public void injectIfNeeded() {
    if (!this.injected) {
      this.injected = true;
      ((WebViewInjector) generatedComponent()).inject(
          (PartsWebViewFragment) this);
    }
  }

  @Override // androidx.fragment.app.Fragment
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper exists before injection runs, and injectIfNeeded returns at once if the other
    // onAttach already injected.
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override // androidx.fragment.app.Fragment
  public void onAttach(Activity activity) {
    // super runs first, so Fragment's check that the super method ran passes.
    super.onAttach(activity);
    boolean z = true;
    // A re-attach to a different activity than the wrapper was built for makes checkState throw.
    // The first attach always passes, because no wrapper exists yet.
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
    // Views inflated through this inflater also get the Hilt-wrapped context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }
}
