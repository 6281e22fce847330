package app.activity.callbacks;

public final class ShowDialogAction extends u8.k_2 implements t8.l_2 {
    public final t8.s_2<String, String, Boolean, Boolean, Boolean, h8.m_2> callback;

    public ShowDialogAction(t8.s_2<? super String, ? super String, ? super Boolean, ? super Boolean, ? super Boolean, h8.m_2> cb) {
        super(1);
        this.callback = (t8.s_2<String, String, Boolean, Boolean, Boolean, h8.m_2>) cb;
    }

    @Override
    public Object invoke(Object p1) {
        ((Number) p1).intValue();
        // The int argument is unboxed but never used. Both strings are null and the first and last
        // flags are true.
        this.callback.r(null, null, Boolean.TRUE, Boolean.FALSE, Boolean.TRUE);
        return h8.m_2.a;
    }
}
