/*
 * A zero-argument callback that passes a fixed Boolean false to a stored one-argument callback and
 * returns Unit. This lets a caller with no arguments trigger a Boolean handler.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissCallbackAction
extends Lambda
implements Function0 {
    public final Function1<Boolean, Unit> callback;

    public DismissCallbackAction(Function1<? super Boolean, Unit> callback) {
        super(0);
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public Object invoke() {
        this.callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
