package app.activity.callbacks;

public final class DefaultBackAction extends u8.k_2 implements t8.a_2 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final DefaultBackAction INSTANCE = new DefaultBackAction();

    public DefaultBackAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        t.d_2.x.o();
        return h8.m_2.a;
    }
}
