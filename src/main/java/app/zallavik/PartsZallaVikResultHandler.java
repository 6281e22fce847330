/*
 * Argument store for the apply-confirm fragment: it wires the view model's confirm message to the
 * fragment's view, writes default values into its binding, and declares two string result keys.
 * Each method casts the generic fragment and view model to the confirm types and requires a
 * non-null binding, so it may only run while the fragment's view binding exists.
 */
package app.zallavik;

import android.os.Bundle;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyConfirmViewModel;

import androidx.lifecycle.ViewModel;
import app.databinding.PartsZallaVikApplyConfirmBinding;
import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;
import app.ui.results.IndexObserver;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class PartsZallaVikResultHandler extends ArgumentStore {

    /**
     * Both result keys are declared as STRING arguments, and mapOf keeps this order when iterated.
     */
    public static final Map<String, ArgumentStore.ArgumentType> RESULT_KEY_TYPES = kotlin.collections.MapsKt.mapOf(
            new kotlin.Pair<>("backResultKey", ArgumentStore.ArgumentType.STRING),
            new kotlin.Pair<>("backResultKey2", ArgumentStore.ArgumentType.STRING)
    );

    /**
     * {@inheritDoc}
     */
    @Override
    public void bindArguments(BaseFragment<?> baseFragment, ViewModel viewModel, Bundle bundle) {
        Intrinsics.checkNotNullParameter(baseFragment, "fragment");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        PartsZallaVikApplyConfirmFragment fragment = (PartsZallaVikApplyConfirmFragment) baseFragment;
        PartsZallaVikApplyConfirmViewModel confirmViewModel = (PartsZallaVikApplyConfirmViewModel) viewModel;
        Object obj = fragment.binding;
        Intrinsics.checkNotNull(obj);
        PartsZallaVikApplyConfirmBinding binding = (PartsZallaVikApplyConfirmBinding) obj;
        // Observing with the view lifecycle owner ties delivery to the fragment's view, so
        // messages stop once that view is destroyed.
        confirmViewModel.getConfirmMessage().observe(fragment.getViewLifecycleOwner(), new IndexObserver(this, fragment, 7));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void putDefault(BaseFragment<?> baseFragment, String str, Object obj) {
        Intrinsics.checkNotNullParameter(baseFragment, "fragment"); Intrinsics.checkNotNullParameter(str, "key"); Intrinsics.checkNotNullParameter(obj, "data");
        PartsZallaVikApplyConfirmFragment fragment = (PartsZallaVikApplyConfirmFragment) baseFragment;
        Object obj2 = fragment.binding;
        Intrinsics.checkNotNull(obj2);
        PartsZallaVikApplyConfirmBinding binding = (PartsZallaVikApplyConfirmBinding) obj2;
        // Only the key "applyPointStr" has an effect; a non-String value is shown as null text,
        // and any other key is ignored.
        if (Intrinsics.areEqual(str, "applyPointStr")) {
            binding.row1.setTextContent(obj instanceof String ? (String) obj : null);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, ArgumentStore.ArgumentType> getConfiguration() {
        return RESULT_KEY_TYPES;
    }
}
