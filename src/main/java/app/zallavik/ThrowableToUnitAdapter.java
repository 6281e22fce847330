package app.zallavik;

import h8.m_2;
import t8.a_2;
import t8.l_2;
import u8.i_2;
import u8.k_2;

public final class ThrowableToUnitAdapter extends k_2 implements l_2 {

    public final a_2<m_2> $action;

    public ThrowableToUnitAdapter(a_2<m_2> action) {
        super(1);
        this.$action = action;
    }

    @Override
    public Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        i_2.e(throwable, "it");
        // As in ThrowableToUnitAction, the error content is dropped and the no-argument action
        // runs.
        this.$action.invoke();
        return m_2.a;
    }
}
