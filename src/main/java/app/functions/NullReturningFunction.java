package app.functions;

import t8.l_2;

import u8.k_2;

public final class NullReturningFunction extends k_2 implements l_2 {
    public static final NullReturningFunction INSTANCE = new NullReturningFunction();

    public NullReturningFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Returns null for every argument, including null itself.
        return null;
    }
}
