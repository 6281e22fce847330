/*
 * A shared zero-argument callback that does nothing and returns Unit. The static INSTANCE is
 * created once when the class loads, so callers can reuse it instead of allocating.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction2
extends Lambda
implements Function0 {
    public static final EmptyAction2 INSTANCE;

    public EmptyAction2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        EmptyAction2 emptyAction2 = new EmptyAction2();
        INSTANCE = emptyAction2;
    }
}
