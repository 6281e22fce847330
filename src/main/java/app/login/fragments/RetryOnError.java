/*
 * Error handler that takes a Throwable, checks it is non-null, discards it and runs the stored
 * no-argument callback.
 */
package app.login.fragments;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RetryOnError extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Function0<Unit> callback;

    public RetryOnError(Function0<Unit> $callback) {
        super(1);
        this.callback = $callback;
    }

    @Override
    public Unit invoke(Object p1) {
        Throwable it = (Throwable)p1;
        Intrinsics.checkNotNullParameter(it, "it");
        // The throwable is not passed on, so the callback cannot tell which error occurred.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
