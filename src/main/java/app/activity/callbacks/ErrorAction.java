package app.activity.callbacks;

public final class ErrorAction extends u8.k_2 implements t8.l_2 {
    public final t8.a_2<h8.m_2> callback;

    public ErrorAction(t8.a_2<h8.m_2> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object p1) {
        // The throwable itself is ignored; any error just runs the callback.
        u8.i_2.e((Throwable) p1, "it");
        this.callback.invoke();
        return h8.m_2.a;
    }
}
