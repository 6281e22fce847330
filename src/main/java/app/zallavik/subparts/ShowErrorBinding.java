/*
 * Shows or hides an error panel driven by the view model's error message. bindArguments reads
 * nothing from the bundle. It only observes getErrorMessage and forwards each value to putDefault
 * under "errorText". putDefault toggles the container's visibility and sets the text.
 */
package app.zallavik.subparts;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsShowErrorFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsShowErrorViewModel;

import app.databinding.PartsShowErrorBindingBase;
import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ShowErrorBinding extends ArgumentStore {

    public static final Map<String, ArgumentType> argumentTypes;

    static {
        // The single key "errorText" is declared as STRING and returned by getConfiguration.
        argumentTypes = MapsKt.mapOf(new Pair<>("errorText", ArgumentType.STRING));
    }

    @Override
    public void bindArguments(BaseFragment<?> fragment, ViewModel viewModel, Bundle bundle) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        PartsShowErrorFragment typedFragment = (PartsShowErrorFragment)fragment;
        PartsShowErrorViewModel typedViewModel = (PartsShowErrorViewModel)viewModel;
        Object object = typedFragment.binding;
        // Throws while the fragment's binding is still null, so binding must run after the view is
        // created.
        Intrinsics.checkNotNull(object);
        // Tied to the view lifecycle owner, so the panel takes its state from the current message
        // when the view starts and stops updating when the view is destroyed.
        typedViewModel.getErrorMessage().observe(typedFragment.getViewLifecycleOwner(), value -> putDefault(typedFragment, "errorText", value));
    }

    @Override
    public void putDefault(BaseFragment<?> fragment, String key, Object data) {
        String string;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(key, "key");
        PartsShowErrorFragment typedFragment = (PartsShowErrorFragment)fragment;
        Object object = typedFragment.binding;
        Intrinsics.checkNotNull(object);
        PartsShowErrorBindingBase typedBinding = (PartsShowErrorBindingBase) object;
        // Only "errorText" is handled; other keys fall through without effect.
        switch (key) {
            case "errorText": {
                string = data instanceof String ? (String)data : null;
                boolean isEmpty = true;
                if (!(string == null || string.length() == 0)) {
                    isEmpty = false;
                }
                // A null or empty message sets the container to GONE (8) and returns before
                // setText, so the hidden view keeps its previous text.
                if (isEmpty) {
                    typedBinding.container.setVisibility(8);
                    return;
                }
                // 0 is VISIBLE. Showing the container before setting the text restores a panel
                // hidden by an earlier empty message.
                typedBinding.container.setVisibility(0);
                typedBinding.errorText.setText(string);
            }
        }
    }

    @Override
    public Map<String, ArgumentStore.ArgumentType> getConfiguration() {
        return argumentTypes;
    }
}
