/*
 * One-argument function that unboxes its numeric input, ignores the value, and calls the
 * five-argument callback with null message and title and all three flags false.
 */
package app.login.fragments;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

import kotlin.jvm.internal.Lambda;

public final class ResetHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Function5<String, String, Boolean, Boolean, Boolean, Unit> callback;

    public ResetHandler(Function5<? super String, ? super String, ? super Boolean, ? super Boolean, ? super Boolean, Unit> $callback) {
        super(1);
        this.callback = (Function5<String, String, Boolean, Boolean, Boolean, Unit>) $callback;
    }

    /**
     * A non-Number argument throws ClassCastException, and null throws NullPointerException,
     * before the callback is reached.
     */
    @Override
    public Unit invoke(Object p1) {
        ((Number)p1).intValue();
        Boolean no = Boolean.FALSE;
        this.callback.invoke((String)null, (String)null, no, no, no);
        return Unit.INSTANCE;
    }
}
