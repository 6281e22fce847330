package app.functions;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class NoOpBiFunction extends Lambda implements Function2 {
    public static final NoOpBiFunction INSTANCE = new NoOpBiFunction();

    public NoOpBiFunction() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Both arguments are ignored; the result is always Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
