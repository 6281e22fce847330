package app.zallavik;

import h8.m_2;
import t8.a_2;
import t8.l_2;
import u8.i_2;
import u8.k_2;

public final class ThrowableToUnitAction extends k_2 implements l_2 {

    public final a_2<m_2> $action;

    public ThrowableToUnitAction(a_2<m_2> action) {
        super(1);
        this.$action = action;
    }

    @Override
    public Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        i_2.e(it, "it");
        // The throwable is only checked, never inspected, so the action runs the same for every
        // error.
        this.$action.invoke();
        return m_2.a;
    }
}
