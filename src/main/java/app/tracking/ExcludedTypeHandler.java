package app.tracking;

import aa.m_2;

import ha.b_2;

import j9.p0_2;

import r9.b0_2;

import u8.i_2;
import u8.s_2;

public final class ExcludedTypeHandler implements m_2.c_2 {

    public final s_2 $state;

    public ExcludedTypeHandler(s_2 state) {
        this.$state = state;
    }

    @Override
    public m_2.a_2 b(b_2 type, p0_2 element) {
        b0_2 instance = b0_2.a;
        // Sets the state flag when the type matches; every type, matching or not, returns null.
        if (i_2.a(type, b0_2.c)) {
            this.$state.r = true;
        }
        return null;
    }

    @Override
    public void a() {
    }
}
