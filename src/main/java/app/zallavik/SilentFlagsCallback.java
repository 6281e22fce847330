package app.zallavik;

import h8.m_2;
import t8.l_2;
import t8.s_2;
import u8.k_2;

public final class SilentFlagsCallback extends k_2 implements l_2 {

    public final s_2<String, String, Boolean, Boolean, Boolean, m_2> $callback;

    public SilentFlagsCallback(s_2<? super String, ? super String, ? super Boolean, ? super Boolean, ? super Boolean, m_2> callback) {
        super(1);
        this.$callback = (s_2<String, String, Boolean, Boolean, Boolean, m_2>) callback;
    }

    @Override
    public Object invoke(Object num) {
        ((Number) num).intValue();
        // The incoming number is read but never used; the callback always receives nulls and three
        // false flags.
        this.$callback.r(null, null, Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
        return m_2.a;
    }
}
