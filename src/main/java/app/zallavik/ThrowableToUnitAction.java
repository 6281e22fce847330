/*
 * Lets a no-argument action serve as a Throwable handler: the throwable must be non-null but is
 * otherwise ignored, and each call runs the action once and returns Unit.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThrowableToUnitAction extends Lambda implements Function1 {

    public final Function0<Unit> $action;

    public ThrowableToUnitAction(Function0<Unit> action) {
        super(1);
        this.$action = action;
    }

    @Override
    public Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
