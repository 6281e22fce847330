package app.webview;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewViewModel;

import core.KeyValuePair;

import app.databinding.PartsWebViewBinding;

import intrinsics.NullChecks;

import java.util.Map;

import maps.MapUtils;

import params.FragmentResultDispatcher;

public final class WebViewArgs extends ArgumentStore {
  /**
   * Only "navigateTo" is declared, typed as an int.
   */
  public static final Map<String, ArgumentType> argumentTypes;

  static {
    ArgumentStore.ArgumentType argumentType = ArgumentType.INT;
    argumentTypes = MapUtils.mapOf(new KeyValuePair<>("navigateTo", argumentType));
  }

  public WebViewArgs() {
    super();
  }

  @Override
  public void bindArguments(BaseFragment<?> fragment, ViewModel viewModel, Bundle bundle) {

    NullChecks.checkNotNullParameter(fragment, "fragment");
    NullChecks.checkNotNullParameter(viewModel, "viewModel");
    PartsWebViewViewModel partsWebViewViewModel = (PartsWebViewViewModel) viewModel;
    Object binding = fragment.binding;
    NullChecks.checkNotNull(binding);
    PartsWebViewBinding partsWebViewBinding = (PartsWebViewBinding) binding;
    // The int read from the bundle goes straight into the view model. The binding is only checked
    // for null and is not otherwise used.
    partsWebViewViewModel.navigateTo.setValue(
        (Integer) getFromBundle2("navigateTo", bundle));
  }

  @Override
  public Map<String, ArgumentType> getConfiguration() {
    return argumentTypes;
  }

  public static final WebViewArgs EMPTY = null;

  @Override
  public void putDefault(BaseFragment<?> baseFragment, String targetTo, Object selection) {
    FragmentResultDispatcher.checkParameters(baseFragment, "fragment", targetTo, "key", selection, "data");
    PartsWebViewFragment fragment = (PartsWebViewFragment) baseFragment;
    if (NullChecks.areEqual(targetTo, "navigateTo")) {
      WebPath path = WebPath.values()[(int) selection];
      PartsWebViewFragment.Companion companion = PartsWebViewFragment.Companion;
      fragment.navigateTo(path, null);
    }
  }
}
