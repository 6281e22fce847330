/*
 * Stateless one-argument Kotlin function whose shared INSTANCE answers Boolean.TRUE for any
 * argument, including null.
 */
package app.functions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueFunction extends Lambda implements Function1 {
    public static final AlwaysTrueFunction INSTANCE = new AlwaysTrueFunction();

    public AlwaysTrueFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.TRUE;
    }
}
