package app.functions;

import t8.l_2;

import u8.k_2;

public final class AlwaysTrueFunction extends k_2 implements l_2 {
    public static final AlwaysTrueFunction INSTANCE = new AlwaysTrueFunction();

    public AlwaysTrueFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Every argument, null included, yields Boolean.TRUE.
        return Boolean.TRUE;
    }
}
