/*
 * Kotlin no-argument function that calls logout on the shared LogoutHandler only when constructed
 * with true, and in both cases returns Unit.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConditionalRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final boolean show;

    @Override
    public Unit invoke() {
        // show is fixed at construction, so each instance either always logs out or never does.
        if (this.show) {
            logout.LogoutHandler.instance.logout();
        }
        return Unit.INSTANCE;
    }

    /**
     * @param show Trueの場合のみセッションをクリアする
     */
    public ConditionalRefreshAction(boolean show) {
        super(0);
        this.show = show;
    }
}
