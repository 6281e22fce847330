/*
 * Argument store that declares no arguments: bindArguments and putDefault only check that their
 * parameters are non-null and store or bind nothing.
 */
package other.menu;

import android.os.Bundle;

import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import app.outline.Outlines;

public final class OtherFragmentCallbacks extends ArgumentStore {
  @Override
  public Map<String, ArgumentStore.ArgumentType> getConfiguration() {
    // An empty map means no argument keys are declared for this fragment.
    return MapsKt.emptyMap();
  }

  @Override
  public void bindArguments(BaseFragment<?> f, androidx.lifecycle.ViewModel vm, Bundle args) {
    Intrinsics.checkNotNullParameter(f, "fragment");
    Intrinsics.checkNotNullParameter(vm, "viewModel");
  }

  /**
   * Checks fragment, key and data for null and discards them, so no default is recorded.
   */
  @Override public void putDefault(BaseFragment<?> f, String tag, Object data) {
    Outlines.checkNotNullParameters(f, "fragment", tag, "key", data, "data");
  }
}
