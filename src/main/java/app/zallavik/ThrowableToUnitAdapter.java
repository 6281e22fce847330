/*
 * Wraps a no-argument action as a one-argument error callback; the Throwable is only null-checked,
 * then the action runs once per call and Unit is returned.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThrowableToUnitAdapter extends Lambda implements Function1 {

    public final Function0<Unit> $action;

    public ThrowableToUnitAdapter(Function0<Unit> action) {
        super(1);
        this.$action = action;
    }

    @Override
    public Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        Intrinsics.checkNotNullParameter(throwable, "it");
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
