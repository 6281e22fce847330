/*
 * A reusable zero-argument callback that logs out through LogoutHandler's instance each time it is
 * invoked. Its single INSTANCE is created when the class loads.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetActionAlt
extends Lambda
implements Function0 {
    public static final ResetActionAlt INSTANCE = new ResetActionAlt();

    @Override
    public Object invoke() {
        logout.LogoutHandler.instance.logout();
        return Unit.INSTANCE;
    }

    public ResetActionAlt() {
        super(0);
    }
}
