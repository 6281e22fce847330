/*
 * A no-op zero-argument callback whose invoke only returns Unit. A single static INSTANCE is built
 * during class initialization and meant to be shared wherever an empty action is needed.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyCallbackAction
extends Lambda
implements Function0 {
    public static final EmptyCallbackAction INSTANCE;

    public EmptyCallbackAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        EmptyCallbackAction emptyCallbackAction = new EmptyCallbackAction();
        INSTANCE = emptyCallbackAction;
    }
}
