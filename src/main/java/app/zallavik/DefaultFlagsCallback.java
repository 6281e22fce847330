/*
 * Adapts a one-argument call to the wrapped five-argument callback, always passing null, null and
 * three false flags.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

public final class DefaultFlagsCallback extends Lambda implements Function1 {

    public final Function5<String, String, Boolean, Boolean, Boolean, Unit> $callback;

    public DefaultFlagsCallback(Function5<? super String, ? super String, ? super Boolean, ? super Boolean, ? super Boolean, Unit> callback) {
        super(1);
        this.$callback = (Function5<String, String, Boolean, Boolean, Boolean, Unit>) callback;
    }

    @Override
    public Object invoke(Object num) {
        ((Number) num).intValue();
        // The argument must be a Number or the cast above throws, but its value never reaches the
        // callback.
        this.$callback.invoke(null, null, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
