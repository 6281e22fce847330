/*
 * Argument handling for the parts web view fragment. argumentTypes declares one integer argument,
 * "navigateTo". bindArguments copies it from the bundle into the view model, and putDefault turns
 * the same key into a page load by indexing WebPath.
 */
package app.webview;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewViewModel;

import kotlin.Pair;

import app.databinding.PartsWebViewBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.collections.MapsKt;

import app.outline.Outlines;

public final class WebViewArgs extends ArgumentStore {
  public static final Map<String, ArgumentType> argumentTypes;

  static {
    ArgumentStore.ArgumentType argumentType = ArgumentType.INT;
    argumentTypes = MapsKt.mapOf(new Pair<>("navigateTo", argumentType));
  }

  public WebViewArgs() {
    super();
  }

  @Override
  public void bindArguments(BaseFragment<?> fragment, ViewModel viewModel, Bundle bundle) {

    Intrinsics.checkNotNullParameter(fragment, "fragment");
    Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    PartsWebViewViewModel partsWebViewViewModel = (PartsWebViewViewModel) viewModel;
    Object binding = fragment.binding;
    // The fragment's binding must already exist when this runs, or checkNotNull throws.
    Intrinsics.checkNotNull(binding);
    PartsWebViewBinding partsWebViewBinding = (PartsWebViewBinding) binding;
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
    // All three arguments must be non-null.
    Outlines.checkNotNullParameters(baseFragment, "fragment", targetTo, "key", selection, "data");
    PartsWebViewFragment fragment = (PartsWebViewFragment) baseFragment;
    // Any other key is ignored.
    if (Intrinsics.areEqual(targetTo, "navigateTo")) {
      // selection must be a boxed Integer, used as an index into WebPath.values(). For example, 5
      // loads MEDICAL_FITNESS_REGISTER, while a negative or too large index throws
      // ArrayIndexOutOfBoundsException.
      WebPath path = WebPath.values()[(int) selection];
      PartsWebViewFragment.Companion companion = PartsWebViewFragment.Companion;
      fragment.loadWebPath(path, null);
    }
  }
}
