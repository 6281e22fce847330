/*
 * A reusable do-nothing zero-argument callback that returns Unit. Its single INSTANCE is built
 * once when the class loads.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction4
extends Lambda
implements Function0 {
    public static final NoOpAction4 INSTANCE;

    public NoOpAction4() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        NoOpAction4 noOpAction4 = new NoOpAction4();
        INSTANCE = noOpAction4;
    }
}
