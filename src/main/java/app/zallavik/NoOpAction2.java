package app.zallavik;

/**
 * Shared stateless callback that does nothing, used where a failed load should leave views
 * unchanged.
 */
public final class NoOpAction2 extends u8.k_2 implements t8.a_2 {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    public NoOpAction2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return h8.m_2.a;
    }
}
