/*
 * Argument store for a fragment that takes no arguments: binding copies nothing, the configuration
 * is an empty map, and defaults are ignored after the null checks.
 */
package app.tabs;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;

import app.outline.Outlines;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpFragmentCallbacks extends ArgumentStore {
    @Override // app.ui.base.ArgumentStore
    public void bindArguments(BaseFragment<?> fragment, ViewModel viewModel, Bundle arguments) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override // app.ui.base.ArgumentStore
    public Map<String, ArgumentStore.ArgumentType> getConfiguration() {
        // An empty map declares no argument keys at all.
        return MapsKt.emptyMap();
    }

    @Override // app.ui.base.ArgumentStore
    public void putDefault(BaseFragment<?> fragment, String key, Object data) {
        // Throws on any null argument but stores nothing.
        Outlines.checkNotNullParameters(fragment, "fragment", key, "key", data, "data");
    }
}
