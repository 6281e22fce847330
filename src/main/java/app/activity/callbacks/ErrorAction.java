/*
 * Adapts a no-argument callback into a one-argument error handler. The Throwable must be non-null
 * and is otherwise ignored; every call just runs the callback and returns Unit.
 */
package app.activity.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final Function0<Unit> callback;

    public ErrorAction(Function0<Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Unit invoke(Throwable p1) {
        Intrinsics.checkNotNullParameter((Throwable) p1, "it");
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
