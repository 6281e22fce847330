package other.menu;

import android.os.Bundle;

import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;

import collections.Maps;

import intrinsics.NullChecks;

import java.util.Map;

import params.ParamChecks;

public final class OtherFragmentCallbacks extends ArgumentStore {
  @Override
  public Map<String, ArgumentStore.ArgumentType> getConfiguration() {
    // No arguments are declared, so binding only checks its inputs and copies nothing.
    return Maps.EMPTY;
  }

  @Override
  public void bindArguments(BaseFragment<?> f, androidx.lifecycle.b0_2 vm, Bundle args) {
    NullChecks.requireNonNullParam(f, "fragment");
    NullChecks.requireNonNullParam(vm, "viewModel");
  }

  @Override public void putDefault(BaseFragment<?> f, String tag, Object data) {
    // Only checks that fragment, key and data are non-null; nothing is stored.
    ParamChecks.requireParams(f, "fragment", tag, "key", data, "data");
  }
}
