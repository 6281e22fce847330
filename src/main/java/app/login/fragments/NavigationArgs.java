/*
 * Argument store for a navigation target with three declared string keys; the constructor sets
 * only "from", and the bind and default hooks check their arguments for null but store nothing.
 */
package app.login.fragments;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationArgs extends app.ui.base.ArgumentStore {
    public static final Companion companion = new Companion(null);

    /**
     * Declares the type of each key; getConfiguration returns this one shared map for every
     * instance.
     */
    public static final Map<String, app.ui.base.ArgumentStore.ArgumentType> argTypes = MapsKt.mapOf(
            new kotlin.Pair<>("backResultKey", app.ui.base.ArgumentStore.ArgumentType.STRING),
            new kotlin.Pair<>("eventKey", app.ui.base.ArgumentStore.ArgumentType.STRING),
            new kotlin.Pair<>("from", app.ui.base.ArgumentStore.ArgumentType.STRING)
    );

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
        }
    }

    public NavigationArgs(String from) {
        super();
        Intrinsics.checkNotNullParameter(from, "from");
        // backResultKey and eventKey are declared above but left unset here.
        put2("from", from, null);
    }

    @Override
    public void bindArguments(app.ui.base.BaseFragment<?> fragment, ViewModel viewModel, Bundle bundle) {
        // Only fragment and viewModel are checked; the bundle may be null and nothing is read from
        // it.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override
    public Map<String, app.ui.base.ArgumentStore.ArgumentType> getConfiguration() {
        return argTypes;
    }

    @Override
    public void putDefault(app.ui.base.BaseFragment<?> fragment, String key, Object data) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");
    }

    public static final boolean enabled = true;
}
