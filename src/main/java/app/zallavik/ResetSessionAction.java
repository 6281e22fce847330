/*
 * Kotlin no-argument function that calls logout on the shared LogoutHandler and returns Unit, with
 * a single shared instance in a static field.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetSessionAction extends Lambda implements Function0 {
    public static final ResetSessionAction instance = new ResetSessionAction();
    @Override
    public Object invoke() {
        logout.LogoutHandler.instance.logout();
        return Unit.INSTANCE;
    }
    public ResetSessionAction() {
        super( 0 );
    }
}
