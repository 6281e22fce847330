/*
 * Kotlin no-argument function that calls closeWithSelectedIndex on the held menu search fragment
 * and returns Unit; it adds no logic of its own.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MenuRefreshAction extends Lambda implements Function0 {
    public final ZallaVikMenuSearchFragment fragment;

    @Override
    public Object invoke() {
        this.fragment.closeWithSelectedIndex();
        return Unit.INSTANCE;
    }
    public MenuRefreshAction(ZallaVikMenuSearchFragment zallaVikMenuSearchFragment) {
        super(0);
        this.fragment = zallaVikMenuSearchFragment;
    }
}
