/*
 * URL rule bundling predicates, navigation actions and a function that builds a Bundle of
 * arguments from a URL string. Only getMatchers copies its data; getActions and getBundleProvider
 * return the constructor's own objects.
 */
package app.webview;

import android.os.Bundle;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class RouteMatcher implements BaseWebViewFragment.UrlActionRule {
    public final Iterable<Function1<String, Boolean>> conditions;
    public final Iterable<NavAction> actions;
    public final Function1<String, Bundle> argumentProvider;
    public final boolean enabled;

    public RouteMatcher(Iterable<? extends Function1<? super String, Boolean>> conditions, Iterable<? extends NavAction> actions,
                        Function1<? super String, Bundle> argumentProvider, boolean enabled) {
        this.conditions = (Iterable<Function1<String, Boolean>>) conditions;
        this.actions = (Iterable<NavAction>) actions;
        this.argumentProvider = (Function1<String, Bundle>) argumentProvider;
        this.enabled = enabled;
    }

    @Override
    public Function1<String, Bundle> getBundleProvider() {
        return this.argumentProvider;
    }

    @Override
    public Iterable<NavAction> getActions() {
        // Returns the same iterable, not a copy, so later changes to it show through.
        return this.actions;
    }

    @Override
    public boolean isSingleUse() {
        // Returns the constructor's fourth argument, named enabled; nothing else in the class
        // reads it.
        return this.enabled;
    }

    @Override
    public List<Function1<String, Boolean>> getMatchers() {
        return CollectionsKt.toList(this.conditions);
    }
}
