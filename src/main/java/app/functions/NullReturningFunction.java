/*
 * Stateless one-argument Kotlin function whose shared INSTANCE returns null for every argument, so
 * callers must accept a null result.
 */
package app.functions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullReturningFunction extends Lambda implements Function1 {
    public static final NullReturningFunction INSTANCE = new NullReturningFunction();

    public NullReturningFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return null;
    }
}
