/*
 * Kotlin no-argument function that calls logout on the shared LogoutHandler and returns Unit; one
 * shared instance is kept in a static field.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearStateAction extends Lambda implements Function0 {
    public static final ClearStateAction instance = new ClearStateAction();
    @Override
    public Object invoke() {
        logout.LogoutHandler.instance.logout();
        return Unit.INSTANCE;
    }
    public ClearStateAction() {
        super( 0 );
    }
}
