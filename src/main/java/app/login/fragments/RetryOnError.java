package app.login.fragments;

import h8.UnitResult;

import t8.Function0;
import t8.Function1;

import u8.LambdaBase;
import u8.NullChecks;

/**
 * Any non-null throwable triggers the callback. The throwable itself is not passed on.
 */
public final class RetryOnError extends LambdaBase implements Function1 {
    public final Function0<UnitResult> callback;

    public RetryOnError(Function0<UnitResult> $callback) {
        super(1);
        this.callback = $callback;
    }

    @Override
    public Object invoke(Object p1) {
        Throwable it = (Throwable)p1;
        NullChecks.checkParameterNotNull(it, "it");
        this.callback.invoke();
        return UnitResult.INSTANCE;
    }
}
