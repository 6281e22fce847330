/*
 * URL rule that holds only predicates. getMatchers copies the stored iterable into a new List on
 * each call, so the iterable must allow more than one pass.
 */
package app.webview;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ConditionSet implements BaseWebViewFragment.UrlRule {
    public final Iterable<Function1<String, Boolean>> conditions;

    public ConditionSet(Iterable<? extends Function1<? super String, Boolean>> conditions) {
        this.conditions = (Iterable<Function1<String, Boolean>>) conditions;
    }

    @Override
    public List<Function1<String, Boolean>> getMatchers() {
        return CollectionsKt.toList(this.conditions);
    }
}
