/*
 * ArgumentStore with nothing to set up. getConfiguration returns an empty immutable map, so no
 * argument keys are declared and callers cannot add any. The other two methods do no work beyond
 * their parameter checks.
 */
package app.splash;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import app.outline.Outlines;
import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;
import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * 引数のチェックのみ行い、設定は空のもの。
 */
public final class FragmentLoggingCallbacks extends ArgumentStore {

    @Override
    public void bindArguments(BaseFragment<?> fragment, ViewModel viewModel, Bundle args) {
        // args is not checked, so a null Bundle is accepted.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override
    public Map<String, ArgumentType> getConfiguration() {
        return Collections.emptyMap();
    }

    @Override
    public void putDefault(BaseFragment<?> fragment, String key, Object data) {
        Outlines.checkNotNullParameters(fragment, "fragment", key, "key", data, "data");
    }
}
