/*
 * Zero-argument function that calls the wrapped Boolean callback with true on every invocation and
 * returns Unit, binding that callback to the true case.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TrueBooleanAction extends Lambda implements Function0 {

    public final Function1<Boolean, Unit> $action;

    public TrueBooleanAction(Function1<? super Boolean, Unit> action) {
        super(0);
        this.$action = (Function1<Boolean, Unit>) action;
    }

    @Override
    public Object invoke() {
        this.$action.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
