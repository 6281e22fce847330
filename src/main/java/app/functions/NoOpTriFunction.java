package app.functions;

import h8.m_2;

import t8.q_2;

import u8.k_2;

public final class NoOpTriFunction extends k_2 implements q_2 {
    public static final NoOpTriFunction INSTANCE = new NoOpTriFunction();

    public NoOpTriFunction() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // All three arguments are ignored; every call returns m_2.a.
        return m_2.a;
    }
}
