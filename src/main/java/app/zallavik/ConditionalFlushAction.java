package app.zallavik;

public final class ConditionalFlushAction extends u8.k_2 implements t8.a_2 {
    public final boolean sectionOne;

    public ConditionalFlushAction(boolean sectionOne) {
        super(0);
        this.sectionOne = sectionOne;
    }

    @Override
    public Object invoke() {
        // Does nothing unless constructed with true.
        if (this.sectionOne) {
            t.d_2.x.o();
        }
        return h8.m_2.a;
    }
}
