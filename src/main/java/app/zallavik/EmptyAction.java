/*
 * Kotlin no-argument function that does nothing and returns Unit, with one shared instance in a
 * static field for callers needing a no-op callback.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction instance = new EmptyAction();
    public EmptyAction() {
        super( 0 );
    }
    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
