package app.functions;

import h8.m_2;
import t8.l_2;
import t8.q_2;

/**
 * 定数ファンクション
 */
public final class FunctionConstants {
    public static final l_2<Object, Boolean> ALWAYS_TRUE;
    public static final q_2<Object, Object, Object, m_2> NO_OP_3ARG;

    static {
        // Only ALWAYS_TRUE and NO_OP_3ARG are stored; reading the other INSTANCE fields just
        // initialises those classes.
        IdentityFunction identity = IdentityFunction.INSTANCE;
        ALWAYS_TRUE = AlwaysTrueFunction.INSTANCE;
        NullReturningFunction nullReturning = NullReturningFunction.INSTANCE;
        UnitFunction unit = UnitFunction.INSTANCE;
        NoOpBiFunction noOpBi = NoOpBiFunction.INSTANCE;
        NO_OP_3ARG = NoOpTriFunction.INSTANCE;
    }
}
