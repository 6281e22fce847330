/*
 * URL rewrite rule. getMatchers lists the predicates in a new List on each call, and rewrite
 * passes the URL straight to transform and returns its result without checks of its own.
 */
package app.webview;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class TransformedConditionSet implements BaseWebViewFragment.UrlRewriteRule {
    public final Function1<String, String> transform;
    public final Iterable<Function1<String, Boolean>> conditions;

    public TransformedConditionSet(Iterable<? extends Function1<? super String, Boolean>> conditions,
                                   Function1<? super String, String> transform) {
        this.conditions = (Iterable) conditions;
        this.transform = (Function1<String, String>) transform;
    }

    @Override
    public String rewrite(String str) {
        return (String) this.transform.invoke(str);
    }

    @Override
    public List<Function1<String, Boolean>> getMatchers() {
        return CollectionsKt.toList(this.conditions);
    }
}
