package app.functions;

import h8.m_2;

import t8.p_2;

import u8.k_2;

public final class NoOpBiFunction extends k_2 implements p_2 {
    public static final NoOpBiFunction INSTANCE = new NoOpBiFunction();

    public NoOpBiFunction() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Both arguments are ignored; the result is always m_2.a.
        return m_2.a;
    }
}
