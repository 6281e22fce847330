package app.zallavik.subparts;

import android.os.Bundle;

import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikApplyFormViewModel;

import app.databinding.PartsZallaVikApplyFormBinding;

import java.util.Map;

public final class ZallaVikArgumentBinder extends ArgumentStore {
    /**
     * The six accepted argument keys, all typed as STRING.
     */
    public static final Map<String, ArgumentStore.ArgumentType> argumentTypes = i8.b0_2.E0(new h8.g_2[]{new h8.g_2("applyMenu", ArgumentType.STRING),
                                            new h8.g_2("carryOverPoint", ArgumentType.STRING),
                                            new h8.g_2("thisYearPoint", ArgumentType.STRING),
                                            new h8.g_2("digestionPoint", ArgumentType.STRING),
                                            new h8.g_2("applyingPoint", ArgumentType.STRING),
                                            new h8.g_2("applicablePoint", ArgumentType.STRING)});

    @Override
    public Map<String, ArgumentStore.ArgumentType> getConfiguration() {
        return argumentTypes;
    }

    @Override
    public void bindArguments(BaseFragment<?> fragment,
                              androidx.lifecycle.b0_2 viewModel, Bundle bundle) {
        u8.i_2.e(fragment, "fragment");
        u8.i_2.e(viewModel, "viewModel");
        // The cast requires an ApplyFormFragment; any other fragment throws ClassCastException.
        ApplyFormFragment appFragment = (ApplyFormFragment) fragment;
        Object bindingValue = appFragment.binding;
        u8.i_2.c(bindingValue);
        PartsZallaVikApplyFormBinding binding = (PartsZallaVikApplyFormBinding) bindingValue;
        PartsZallaVikApplyFormViewModel appViewModel = (PartsZallaVikApplyFormViewModel) viewModel;
        androidx.lifecycle.t_2<String> t_2 = appViewModel.nameField;
        // Keys pair with fields in fixed order: applyMenu→nameField, carryOverPoint→addressField,
        // thisYearPoint→phoneField, digestionPoint→emailField, applyingPoint→accountField,
        // applicablePoint→memoField.
        Object value = getFromBundle("applyMenu", bundle);
        // A missing or non-String value is passed as null, not skipped, so the field's previous
        // value is not kept.
        t_2.j(value instanceof String ? (String) value : null);
        androidx.lifecycle.t_2<String> t_22 = appViewModel.addressField;
        Object value2 = getFromBundle("carryOverPoint", bundle);
        t_22.j(value2 instanceof String ? (String) value2 : null);
        androidx.lifecycle.t_2<String> t_23 = appViewModel.phoneField;
        Object value3 = getFromBundle("thisYearPoint", bundle);
        t_23.j(value3 instanceof String ? (String) value3 : null);
        androidx.lifecycle.t_2<String> t_24 = appViewModel.emailField;
        Object value4 = getFromBundle("digestionPoint", bundle);
        t_24.j(value4 instanceof String ? (String) value4 : null);
        androidx.lifecycle.t_2<String> t_25 = appViewModel.accountField;
        Object value5 = getFromBundle("applyingPoint", bundle);
        t_25.j(value5 instanceof String ? (String) value5 : null);
        androidx.lifecycle.t_2<String> t_26 = appViewModel.memoField;
        Object value6 = getFromBundle("applicablePoint", bundle);
        t_26.j(value6 instanceof String ? (String) value6 : null);
    }

    @Override
    public void putDefault(BaseFragment<?> fragment,
                           String key, Object data) {
        a0.d_2.i(fragment, "fragment", key, "key", data, "data");
    }
}
