/*
 * Adapts a no-argument callback to the one-argument error slot of a repository request. The
 * Throwable is cast and null-checked, then dropped, and the wrapped callback runs.
 */
package mypage.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorDismissAction extends Lambda implements Function1 {
    public final Function0<Unit> callback;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Throwable) obj, "it");
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    public ErrorDismissAction(Function0<Unit> function0) {
        super(1);
        this.callback = function0;
    }
}
