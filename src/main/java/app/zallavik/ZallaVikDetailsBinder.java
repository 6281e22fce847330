/*
 * Argument binder for the details screen: it declares two string arguments and copies the "detail"
 * string from the bundle into the view model's detailLive. Data updates through putDefault are
 * ignored.
 */
package app.zallavik;

import android.os.Bundle;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikShowDetailsViewModel;

import java.util.Map;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ZallaVikDetailsBinder extends ArgumentStore {
    /**
     * Shared key-to-type map, built once in the static block; both keys are STRING.
     */
    public static final Map<String, ArgumentStore.ArgumentType> argumentTypes;

    static {
        Pair[] pairs = new Pair[2];
        ArgumentStore.ArgumentType stringType = ArgumentStore.ArgumentType.STRING;
        pairs[0] = new Pair<>("backResultKey", stringType);
        pairs[1] = new Pair<>("detail", stringType);
        argumentTypes = MapsKt.mapOf(pairs);
    }

    /**
     * detailLive is always assigned: it gets the detail string, or null when the bundle is null or
     * has no such string.
     */
    @Override
    public void bindArguments(BaseFragment<?> baseFragment, ViewModel viewModel, Bundle bundle) {
        String detail;
        // The casts require the details fragment and its view model, or they throw
        // ClassCastException.
        ZallaVikShowDetailsFragment zallaVikShowDetailsFragment = (ZallaVikShowDetailsFragment) baseFragment;
        PartsZallaVikShowDetailsViewModel partsZallaVikShowDetailsViewModel = (PartsZallaVikShowDetailsViewModel) viewModel;
        MutableLiveData<String> mutableLiveData = partsZallaVikShowDetailsViewModel.detailLive;
        String value = null;
        if (!(bundle == null || (detail = bundle.getString("detail")) == null)) {
            value = detail;
        }
        mutableLiveData.setValue(value);
    }

    /**
     * Returns the shared static map itself.
     */
    @Override
    public Map<String, ArgumentType> getConfiguration() {
        return argumentTypes;
    }

    @Override
    public void putDefault(BaseFragment<?> baseFragment, String key, Object data) {
        // This screen reacts to no data updates
    }

}
