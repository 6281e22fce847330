/*
 * Adapts a no-argument callback to a Kotlin function of a Throwable. The throwable is only checked
 * for null and then ignored, and a null one throws before the callback runs.
 */
package app.webview;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final Function0<Unit> callback;

    public ErrorHandler(Function0<Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Unit invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
