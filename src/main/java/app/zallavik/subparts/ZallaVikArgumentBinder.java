package app.zallavik.subparts;

import android.os.Bundle;

import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikApplyFormViewModel;

import app.databinding.PartsZallaVikApplyFormBinding;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ZallaVikArgumentBinder extends ArgumentStore {
    /**
     * The six accepted argument keys, all typed as STRING.
     */
    public static final Map<String, ArgumentStore.ArgumentType> argumentTypes = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair<>("applyMenu", ArgumentType.STRING),
                                            new kotlin.Pair<>("carryOverPoint", ArgumentType.STRING),
                                            new kotlin.Pair<>("thisYearPoint", ArgumentType.STRING),
                                            new kotlin.Pair<>("digestionPoint", ArgumentType.STRING),
                                            new kotlin.Pair<>("applyingPoint", ArgumentType.STRING),
                                            new kotlin.Pair<>("applicablePoint", ArgumentType.STRING)});

    @Override
    public Map<String, ArgumentStore.ArgumentType> getConfiguration() {
        return argumentTypes;
    }

    @Override
    public void bindArguments(BaseFragment<?> fragment,
                              androidx.lifecycle.ViewModel viewModel, Bundle bundle) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // The cast requires an ApplyFormFragment; any other fragment throws ClassCastException.
        ApplyFormFragment appFragment = (ApplyFormFragment) fragment;
        Object bindingValue = appFragment.binding;
        Intrinsics.checkNotNull(bindingValue);
        PartsZallaVikApplyFormBinding binding = (PartsZallaVikApplyFormBinding) bindingValue;
        PartsZallaVikApplyFormViewModel appViewModel = (PartsZallaVikApplyFormViewModel) viewModel;
        androidx.lifecycle.MutableLiveData<String> t_2 = appViewModel.nameField;
        // Keys pair with fields in fixed order: applyMenu→nameField, carryOverPoint→addressField,
        // thisYearPoint→phoneField, digestionPoint→emailField, applyingPoint→accountField,
        // applicablePoint→memoField.
        Object value = getFromBundle("applyMenu", bundle);
        // A missing or non-String value is passed as null, not skipped, so the field's previous
        // value is not kept.
        t_2.setValue(value instanceof String ? (String) value : null);
        androidx.lifecycle.MutableLiveData<String> t_22 = appViewModel.addressField;
        Object value2 = getFromBundle("carryOverPoint", bundle);
        t_22.setValue(value2 instanceof String ? (String) value2 : null);
        androidx.lifecycle.MutableLiveData<String> t_23 = appViewModel.phoneField;
        Object value3 = getFromBundle("thisYearPoint", bundle);
        t_23.setValue(value3 instanceof String ? (String) value3 : null);
        androidx.lifecycle.MutableLiveData<String> t_24 = appViewModel.emailField;
        Object value4 = getFromBundle("digestionPoint", bundle);
        t_24.setValue(value4 instanceof String ? (String) value4 : null);
        androidx.lifecycle.MutableLiveData<String> t_25 = appViewModel.accountField;
        Object value5 = getFromBundle("applyingPoint", bundle);
        t_25.setValue(value5 instanceof String ? (String) value5 : null);
        androidx.lifecycle.MutableLiveData<String> t_26 = appViewModel.memoField;
        Object value6 = getFromBundle("applicablePoint", bundle);
        t_26.setValue(value6 instanceof String ? (String) value6 : null);
    }

    @Override
    public void putDefault(BaseFragment<?> fragment,
                           String key, Object data) {
        app.outline.Outlines.checkNotNullParameters(fragment, "fragment", key, "key", data, "data");
    }
}
