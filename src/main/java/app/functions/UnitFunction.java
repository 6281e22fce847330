package app.functions;

import h8.m_2;

import t8.l_2;

import u8.k_2;

public final class UnitFunction extends k_2 implements l_2 {
    public static final UnitFunction INSTANCE = new UnitFunction();

    public UnitFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Ignores its argument and always returns the same m_2.a value.
        return m_2.a;
    }
}
