package app.activity.callbacks;

public final class ConditionalBackActionAlt extends u8.k_2 implements t8.a_2 {
    public final t8.a_2<h8.m_2> fallback;
    public final boolean isAlreadyHandled;

    public ConditionalBackActionAlt(boolean isAlreadyHandled,
                                    t8.a_2<h8.m_2> fallback) {
        super(0);
        this.isAlreadyHandled = isAlreadyHandled;
        this.fallback = fallback;
    }

    @Override
    public Object invoke() {
        // When already handled, the fallback is skipped entirely. Otherwise a null fallback means
        // nothing happens at all.
        if (this.isAlreadyHandled) {
            t.d_2.x.o();
        } else {
            t8.a_2<h8.m_2> fallback = this.fallback;
            if (fallback != null) {
                fallback.invoke();
            }
        }

        return h8.m_2.a;
    }
}
