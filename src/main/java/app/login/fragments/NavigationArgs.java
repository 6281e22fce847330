package app.login.fragments;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import i8.MapFactory;

import java.util.Map;

import u8.NullChecks;

/**
 * Navigation arguments declaring three string keys.
 */
public final class NavigationArgs extends app.ui.base.ArgumentStore {
    public static final Companion companion = new Companion(null);

    /**
     * All three keys are typed STRING, but the constructor stores only "from".
     */
    public static final Map<String, app.ui.base.ArgumentStore.ArgumentType> argTypes = MapFactory.mapOf(
            new h8.KeyValuePair<>("backResultKey", app.ui.base.ArgumentStore.ArgumentType.STRING),
            new h8.KeyValuePair<>("eventKey", app.ui.base.ArgumentStore.ArgumentType.STRING),
            new h8.KeyValuePair<>("from", app.ui.base.ArgumentStore.ArgumentType.STRING)
    );

    public static final class Companion {
        public Companion(u8.DefaultConstructorMarker constructorMarker) {
        }
    }

    public NavigationArgs(String from) {
        super();
        // from must not be null.
        NullChecks.checkParameterNotNull(from, "from");
        app.ui.base.ArgumentStore.putArgument$default(this, "from", from, null, 4, null);
    }

    @Override
    public void bindArguments(app.ui.base.BaseFragment<?> fragment, ViewModel viewModel, Bundle bundle) {
        NullChecks.checkParameterNotNull(fragment, "fragment");
        NullChecks.checkParameterNotNull(viewModel, "viewModel");
    }

    @Override
    public Map<String, app.ui.base.ArgumentStore.ArgumentType> getConfiguration() {
        return argTypes;
    }

    @Override
    public void putDefault(app.ui.base.BaseFragment<?> fragment, String key, Object data) {
        NullChecks.checkParameterNotNull(fragment, "fragment");
        NullChecks.checkParameterNotNull(key, "key");
        NullChecks.checkParameterNotNull(data, "data");
    }

    public static final boolean enabled = true;
}
