/*
 * Publishes two shared function singletons: ALWAYS_TRUE, which accepts anything, and NO_OP_3ARG,
 * which ignores its three arguments and returns Unit.
 */
package app.functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * 定数ファンクション
 */
public final class FunctionConstants {
    public static final Function1<Object, Boolean> ALWAYS_TRUE;
    public static final Function3<Object, Object, Object, Unit> NO_OP_3ARG;

    static {
        // Reading each INSTANCE field initializes that class, which creates its singleton.
        IdentityFunction identity = IdentityFunction.INSTANCE;
        ALWAYS_TRUE = AlwaysTrueFunction.INSTANCE;
        NullReturningFunction nullReturning = NullReturningFunction.INSTANCE;
        UnitFunction unit = UnitFunction.INSTANCE;
        NoOpBiFunction noOpBi = NoOpBiFunction.INSTANCE;
        NO_OP_3ARG = NoOpTriFunction.INSTANCE;
    }
}
