package app.tabs;

import android.os.Bundle;

import androidx.lifecycle.b0_2;

import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;

import a0.FragmentResultDispatcher;

import i8.u;

import java.util.Map;

import u8.i_2;

/**
 * ArgumentStore with nothing to bind. bindArguments only checks fragment and viewModel, and
 * arguments is never read.
 */
public final class NoOpFragmentCallbacks extends ArgumentStore {
    @Override // app.ui.base.ArgumentStore
    public void bindArguments(BaseFragment<?> fragment, b0_2 viewModel, Bundle arguments) {
        i_2.e(fragment, "fragment");
        i_2.e(viewModel, "viewModel");
    }

    @Override // app.ui.base.ArgumentStore
    public Map<String, ArgumentStore.Argument> getConfiguration() {
        // Every call returns the same shared u.r.
        return u.r;
    }

    @Override // app.ui.base.ArgumentStore
    public void putDefault(BaseFragment<?> fragment, String key, Object data) {
        // Hands fragment, key and data, each with its name, to FragmentResultDispatcher.i.
        FragmentResultDispatcher.i(fragment, "fragment", key, "key", data, "data");
    }
}
