package app.webview;

import core.UnitResult;

import functions.Function0;
import functions.Function1;

import intrinsics.Lambda;
import intrinsics.NullChecks;

/**
 * callback runs for any throwable without looking at it. A null throwable fails the check first.
 */
public final class ErrorHandler extends Lambda implements Function1<Throwable, UnitResult> {
    public final Function0<UnitResult> callback;

    public ErrorHandler(Function0<UnitResult> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public UnitResult invoke(Throwable th) {
        NullChecks.checkNotNullParameter(th, "it");
        this.callback.invoke();
        return UnitResult.INSTANCE;
    }
}
