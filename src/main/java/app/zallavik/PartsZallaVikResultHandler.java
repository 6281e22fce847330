package app.zallavik;

import android.os.Bundle;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyConfirmViewModel;

import a0.d_2;
import androidx.lifecycle.b0_2;
import app.databinding.PartsZallaVikApplyConfirmBinding;
import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;
import app.ui.results.IndexObserver;
import u8.i_2;

import java.util.Map;

public final class PartsZallaVikResultHandler extends ArgumentStore {

    /**
     * Both result keys are declared as strings; getConfiguration returns this same map on every
     * call.
     */
    public static final Map<String, ArgumentStore.ArgumentType> RESULT_KEY_TYPES = i8.b0_2.E0(
            new h8.g_2<>("backResultKey", ArgumentStore.ArgumentType.STRING),
            new h8.g_2<>("backResultKey2", ArgumentStore.ArgumentType.STRING)
    );

    /**
     * {@inheritDoc}
     */
    @Override
    public void bindArguments(BaseFragment<?> baseFragment, b0_2 viewModel, Bundle bundle) {
        i_2.e(baseFragment, "fragment");
        i_2.e(viewModel, "viewModel");
        // These casts throw ClassCastException unless given the confirm fragment and its matching
        // view model.
        PartsZallaVikApplyConfirmFragment fragment = (PartsZallaVikApplyConfirmFragment) baseFragment;
        PartsZallaVikApplyConfirmViewModel confirmViewModel = (PartsZallaVikApplyConfirmViewModel) viewModel;
        Object obj = fragment.binding;
        i_2.c(obj);
        PartsZallaVikApplyConfirmBinding binding = (PartsZallaVikApplyConfirmBinding) obj;
        // Subscribes to confirmMessage with an IndexObserver built from this handler, the fragment
        // and the value 7.
        confirmViewModel.confirmMessage.e(fragment.y(), new IndexObserver(this, fragment, 7));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void putDefault(BaseFragment<?> baseFragment, String str, Object obj) {
        d_2.i(baseFragment, "fragment", str, "key", obj, "data");
        PartsZallaVikApplyConfirmFragment fragment = (PartsZallaVikApplyConfirmFragment) baseFragment;
        Object obj2 = fragment.binding;
        i_2.c(obj2);
        PartsZallaVikApplyConfirmBinding binding = (PartsZallaVikApplyConfirmBinding) obj2;
        // Only the applyPointStr key is handled and others are ignored; a non-String value sets
        // row1's content to null.
        if (i_2.a(str, "applyPointStr")) {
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
