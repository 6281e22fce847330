package app.webview;

import core.UnitResult;

import functions.Function0;
import functions.Function1;

import intrinsics.Lambda;

/**
 * The number is read and then discarded, so callback runs for any value. A null number throws
 * before the callback.
 */
public final class ActionHandler extends Lambda implements Function1<Number, UnitResult> {
    public final Function0<UnitResult> callback;

    public ActionHandler(Function0<UnitResult> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public UnitResult invoke(Number number) {
        number.intValue();
        this.callback.invoke();
        return UnitResult.INSTANCE;
    }
}
