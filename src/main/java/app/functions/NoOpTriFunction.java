/*
 * Stateless three-argument Kotlin function; its shared INSTANCE can stand in for any Function3
 * callback that should do nothing.
 */
package app.functions;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class NoOpTriFunction extends Lambda implements Function3 {
    public static final NoOpTriFunction INSTANCE = new NoOpTriFunction();

    public NoOpTriFunction() {
        // Arity 3 matches invoke's parameters.
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // All three arguments are ignored; every call returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
