package app.activity.callbacks;

public final class LoginFailureAction extends u8.k_2 implements t8.l_2 {
    public final t8.s_2<String, String, Boolean, Boolean, Boolean, h8.m_2> callback;

    public LoginFailureAction(t8.s_2<? super String, ? super String, ? super Boolean, ? super Boolean, ? super Boolean, h8.m_2> callback) {
        super(1);
        this.callback = (t8.s_2<String, String, Boolean, Boolean, Boolean, h8.m_2>) callback;
    }

    @Override
    public Object invoke(Object p1) {
        ((Number) p1).intValue();
        // The int argument is unboxed but unused. Both strings are null and all three flags are
        // false.
        this.callback.r(null, null, false, false, false);
        return h8.m_2.a;
    }
}
