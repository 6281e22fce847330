package app.zallavik;

import h8.m_2;
import t8.a_2;
import t8.l_2;
import u8.k_2;

public final class TrueBooleanAction extends k_2 implements a_2 {

    public final l_2<Boolean, m_2> $action;

    public TrueBooleanAction(l_2<? super Boolean, m_2> action) {
        super(0);
        this.$action = (l_2<Boolean, m_2>) action;
    }

    @Override
    public Object invoke() {
        // Every invocation forwards a constant true to the wrapped action; it takes no input.
        this.$action.invoke(Boolean.TRUE);
        return m_2.a;
    }
}
