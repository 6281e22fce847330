package app.functions;

import t8.l_2;

import u8.k_2;

public final class IdentityFunction extends k_2<Object> implements l_2<Object, Object> {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public IdentityFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Returns its argument unchanged, so null in gives null out.
        return obj;
    }
}
