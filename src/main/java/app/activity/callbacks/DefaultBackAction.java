/*
 * A shared, stateless no-argument action whose invoke logs out through LogoutHandler.instance and
 * returns Unit.
 */
package app.activity.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import logout.LogoutHandler;

public final class DefaultBackAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * It holds no state, so this one instance can serve every caller.
     */
    public static final DefaultBackAction INSTANCE = new DefaultBackAction();

    public DefaultBackAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        LogoutHandler.instance.logout();
        return Unit.INSTANCE;
    }
}
