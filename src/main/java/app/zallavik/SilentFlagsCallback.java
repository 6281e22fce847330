package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

public final class SilentFlagsCallback extends Lambda implements Function1 {

    public final Function5<String, String, Boolean, Boolean, Boolean, Unit> $callback;

    public SilentFlagsCallback(Function5<? super String, ? super String, ? super Boolean, ? super Boolean, ? super Boolean, Unit> callback) {
        super(1);
        this.$callback = (Function5<String, String, Boolean, Boolean, Boolean, Unit>) callback;
    }

    @Override
    public Object invoke(Object num) {
        ((Number) num).intValue();
        // The incoming number is read but never used; the callback always receives nulls and three
        // false flags.
        this.$callback.invoke(null, null, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
