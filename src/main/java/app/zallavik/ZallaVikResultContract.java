/*
 * The argument configuration for PartsZallaVikApplyCompleteFragment. getConfiguration returns a
 * fixed map of three result keys, all typed STRING, built once in the static initializer.
 * bindArguments and putDefault cast the fragment, and bindArguments also casts the view model, to
 * the complete-screen types. Both methods require the binding to be present, so they must be
 * called with those exact types while the view exists.
 */
package app.zallavik;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyCompleteViewModel;

import java.util.Map;

import app.databinding.PartsZallaVikApplyCompleteBinding;
import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ZallaVikResultContract
extends ArgumentStore {
    /**
     * A shared map from key to ArgumentType, holding backResultKey, backResultKey2 and
     * backResultKey3.
     */
    public static final Map<String, ArgumentType> resultKeys;

    @Override
    public void bindArguments(BaseFragment<?> fragment, ViewModel viewModel, Bundle bundle) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // A fragment of any other type throws ClassCastException here, before the binding is read.
        BaseFragment<?> completeFragment = (PartsZallaVikApplyCompleteFragment) fragment;
        PartsZallaVikApplyCompleteViewModel model = (PartsZallaVikApplyCompleteViewModel) viewModel;
        Object binding = completeFragment.binding;
        // Throws if called before the binding is set or after it has been cleared.
        Intrinsics.checkNotNull(binding);
        PartsZallaVikApplyCompleteBinding partsZallaVikApplyCompleteBinding = (PartsZallaVikApplyCompleteBinding) binding;
    }

    @Override
    public void putDefault(BaseFragment<?> fragment, String key, Object data) {
        // The fragment, key and data must all be non-null. Each is checked before the fragment is
        // cast.
        Intrinsics.checkNotNullParameter(fragment, "fragment"); Intrinsics.checkNotNullParameter(key, "key"); Intrinsics.checkNotNullParameter(data, "data");
        Object binding = ((PartsZallaVikApplyCompleteFragment) fragment).binding;
        Intrinsics.checkNotNull(binding);
        PartsZallaVikApplyCompleteBinding partsZallaVikApplyCompleteBinding = (PartsZallaVikApplyCompleteBinding) binding;
        Intrinsics.areEqual(key, "isCloseOrLogout");
    }

    @Override
    public Map<String, ArgumentType> getConfiguration() {
        return resultKeys;
    }

    static {
        ArgumentType type = ArgumentType.STRING;
        Pair[] keyValuePairArray = new Pair[]{new Pair<>("backResultKey", type), new Pair<>("backResultKey2", type), new Pair<>("backResultKey3", type)};
        // mapOf keeps the order of the pairs, so iteration yields the keys in the order they are
        // declared above.
        resultKeys = kotlin.collections.MapsKt.mapOf(keyValuePairArray);
    }
}
