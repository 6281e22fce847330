/*
 * A shared zero-argument callback that calls LogoutHandler's logout on every invoke. INSTANCE is
 * built once at class load and reused.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAction
extends Lambda
implements Function0 {
    public static final ResetAction INSTANCE = new ResetAction();

    @Override
    public Object invoke() {
        logout.LogoutHandler.instance.logout();
        return Unit.INSTANCE;
    }

    public ResetAction() {
        super(0);
    }
}
