/*
 * One-argument callback for a logout failure that checks its Throwable is non-null, then runs
 * onError.
 */
package app.registration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoutErrorHandler extends Lambda implements Function1 {

    public final Function0<Unit> onError;

    public LogoutErrorHandler(Function0<Unit> onError) {
        super(1);
        this.onError = onError;
    }


    @Override
    public Object invoke(Object throwable) {
        // A null argument throws here, and a non-Throwable throws on the cast, before onError
        // runs.
        Intrinsics.checkNotNullParameter((Throwable) throwable, "it");
        this.onError.invoke();
        return Unit.INSTANCE;
    }
}
