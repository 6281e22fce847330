/*
 * A no-argument action that either logs out through LogoutHandler.instance or runs a fallback, as
 * chosen by a flag fixed at construction.
 */
package app.activity.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import logout.LogoutHandler;

public final class ConditionalBackAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> fallback;
    /**
     * When true, invoke logs out and never touches the fallback.
     */
    public final boolean isAlreadyHandled;

    public ConditionalBackAction(boolean isAlreadyHandled,
                                 Function0<Unit> fallback) {
        super(0);
        this.isAlreadyHandled = isAlreadyHandled;
        this.fallback = fallback;
    }

    @Override
    public Unit invoke() {
        if (this.isAlreadyHandled) {
            LogoutHandler.instance.logout();
        } else {
            Function0<Unit> fallback = this.fallback;
            // A null fallback makes invoke do nothing on the false path; it still returns Unit.
            if (fallback != null) {
                fallback.invoke();
            }
        }

        return Unit.INSTANCE;
    }
}
