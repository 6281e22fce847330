/*
 * Maps the bottom-up header screen's two arguments onto its view model and binding. bindArguments
 * reads title and isShowBackButton from the bundle, seeds the view model's live data with defaults
 * and observes it with the view lifecycle; putDefault writes a single value straight into the
 * binding's views.
 */
package app.hilt.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader.PartsBottomupHeaderFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader.PartsBottomupHeaderViewModel;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

import app.callbacks.CallbackRouter;
import app.callbacks.EventLoader;

import app.databinding.BottomupHeaderBinding;

import kotlin.jvm.internal.Intrinsics;

import app.outline.Outlines;

import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;

public final class BottomupHeaderFragmentBinder extends ArgumentStore {
    /**
     * Argument names and their value types, returned by getConfiguration.
     */
    public static final Map<String, ArgumentType> ARGUMENT_TYPES = MapsKt.mapOf(
            new Pair<>("title", ArgumentType.STRING),
            new Pair<>("isShowBackButton", ArgumentType.BOOLEAN));

    @Override
    public void bindArguments(BaseFragment<?> baseFragment, ViewModel viewModel, Bundle bundle) {
        Intrinsics.checkNotNullParameter(baseFragment, "fragment");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        PartsBottomupHeaderViewModel headerViewModel = (PartsBottomupHeaderViewModel) viewModel;
        String title = (String) readArgument("title", bundle);
        // A missing title becomes the empty string, so observers get non-null text.
        headerViewModel.getTitle().setValue(title == null ? "" : title);
        // Observers are tied to the view lifecycle owner, so this must run after the fragment's
        // view has been created.
        headerViewModel.getTitle().observe(baseFragment.getViewLifecycleOwner(), new CallbackRouter(this, baseFragment, 9));
        Boolean showBackButton = (Boolean) this.readArgument("isShowBackButton", bundle);
        // A missing flag defaults to true, so the header shows unless the bundle says otherwise.
        headerViewModel.getVisible().setValue(showBackButton == null ? Boolean.TRUE : showBackButton);
        headerViewModel.getVisible().observe(baseFragment.getViewLifecycleOwner(), new EventLoader(this, baseFragment, 8));
    }

    @Override
    public void putDefault(BaseFragment<?> baseFragment, String str, Object obj) {
        Outlines.checkNotNullParameters(baseFragment, "fragment", str, "key", obj, "data");
        // The binding must already be set; checkNotNull throws otherwise.
        Object binding = ((PartsBottomupHeaderFragment) baseFragment).binding;
        Intrinsics.checkNotNull(binding);
        BottomupHeaderBinding headerBinding = (BottomupHeaderBinding) binding;
        if (Intrinsics.areEqual(str, "title")) {
            headerBinding.titleText.setText((String) obj);
        } else if (Intrinsics.areEqual(str, "isShowBackButton")) {
            // False hides the whole container with GONE, which removes it from layout instead of
            // leaving blank space.
            headerBinding.headerContainer.setVisibility(((Boolean) obj) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public Map<String, ArgumentType> getConfiguration() {
        return ARGUMENT_TYPES;
    }
}
