/*
 * Adapts a no-argument callback to a one-argument Kotlin function: invoke discards its number and
 * runs the callback.
 */
package app.webview;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ActionHandler extends Lambda<Unit> implements Function1<Number, Unit> {
    public final Function0<Unit> callback;

    public ActionHandler(Function0<Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Unit invoke(Number number) {
        // A null number throws here, before the callback runs.
        number.intValue();
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
