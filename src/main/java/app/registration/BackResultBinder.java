/*
 * Binds the first-registration fragment to its view model and applies one argument to its labels.
 * bindArguments attaches an observer of the view model's submitting state, and putDefault switches
 * between the two labels for the close-or-logout flag. Both methods expect a
 * PartsFirstRegistFragment whose binding is already set.
 */
package app.registration;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.firstregist.PartsFirstRegistViewModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.outline.Outlines;
import app.databinding.PartsFirstRegistBinding;
import app.callbacks.ActionDispatcher;
import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;

public final class BackResultBinder extends ArgumentStore {

    private static final String BACK_RESULT_KEY = "backResultKey";

    /**
     * Declares one argument, backResultKey, typed as a string; getConfiguration returns this same
     * map.
     */
    public static final Map<String, ArgumentType> keyTypes = MapsKt.mapOf(
            new Pair<>(BACK_RESULT_KEY, ArgumentType.STRING)
    );


    @Override
    public void bindArguments(BaseFragment<?> baseFragment, ViewModel baseViewModel, Bundle bundle) {
        Intrinsics.checkNotNullParameter(baseFragment, "fragment");
        Intrinsics.checkNotNullParameter(baseViewModel, "viewModel");
        // These casts throw ClassCastException for any other fragment or view model type.
        PartsFirstRegistFragment fragment = (PartsFirstRegistFragment) baseFragment;
        PartsFirstRegistViewModel viewModel = (PartsFirstRegistViewModel) baseViewModel;
        Object bindingValue = fragment.binding;
        Intrinsics.checkNotNull(bindingValue);
        PartsFirstRegistBinding binding = (PartsFirstRegistBinding) bindingValue;

        // Observing with the view lifecycle owner ties the observer to the fragment's view rather
        // than to the fragment itself.
        viewModel.getSubmittingState().observe(
                fragment.getViewLifecycleOwner(),
                new ActionDispatcher(
                        this,
                        fragment,
                        5
                )
        );
    }

    @Override
    public void putDefault(BaseFragment<?> fragment, String key, Object data) {
        Outlines.checkNotNullParameters(fragment, "fragment", key, "key", data, "data");
        PartsFirstRegistFragment partsFirstRegistFragment = (PartsFirstRegistFragment) fragment;
        Object bindingValue = partsFirstRegistFragment.binding;
        Intrinsics.checkNotNull(bindingValue);
        PartsFirstRegistBinding binding = (PartsFirstRegistBinding) bindingValue;
        // Other keys are ignored; for this key data must be a non-null Boolean, true showing
        // firstLabel and false showing secondLabel, with the other label set to GONE.
        if (Intrinsics.areEqual(key, "isCloseOrLogout")) {
            if ((boolean) data) {
                binding.secondLabel.setVisibility(View.GONE);
                binding.firstLabel.setVisibility(View.VISIBLE);
            } else {
                binding.firstLabel.setVisibility(View.GONE);
                binding.secondLabel.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public Map<String, ArgumentType> getConfiguration() {
        return keyTypes;
    }
}
