/*
 * Redirect rule pairing URL predicates with a fixed target string. getMatchers builds a new List
 * from the predicates on each call, and getRedirectUrl returns the constructor's label unchanged.
 */
package app.webview;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class LabeledCondition implements BaseWebViewFragment.UrlRedirectRule {
    public final String label;
    public final Iterable<Function1<String, Boolean>> conditions;

    public LabeledCondition(Iterable<? extends Function1<? super String, Boolean>> conditions, String label) {
        this.conditions = (Iterable<Function1<String, Boolean>>) conditions;
        this.label = label;
    }

    @Override
    public List<Function1<String, Boolean>> getMatchers() {
        return CollectionsKt.toList(this.conditions);
    }

    @Override
    public String getRedirectUrl() {
        return this.label;
    }
}
