/*
 * No-argument callback that calls logout on LogoutHandler.instance only when the flag captured at
 * construction is true; otherwise it does nothing, and both paths return Unit.
 */
package app.zallavik;

public final class ConditionalFlushAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final boolean sectionOne;

    public ConditionalFlushAction(boolean sectionOne) {
        super(0);
        this.sectionOne = sectionOne;
    }

    @Override
    public Object invoke() {
        if (this.sectionOne) {
            logout.LogoutHandler.instance.logout();
        }
        return kotlin.Unit.INSTANCE;
    }
}
