/*
 * A zero-argument callback that calls LogoutHandler's logout only when it was built with true.
 * Built with false, invoking it just returns Unit.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConditionalResetAction
extends Lambda
implements Function0 {
    public final boolean reset;

    public ConditionalResetAction(boolean shouldReset) {
        super(0);
        this.reset = shouldReset;
    }

    @Override
    public Object invoke() {
        if (this.reset) {
            logout.LogoutHandler.instance.logout();
        }
        return Unit.INSTANCE;
    }
}
