/*
 * Turns an integer event into a five-argument callback call with two null strings and the flags
 * true, false and true. The integer must be non-null to unbox, but its value plays no part.
 */
package app.activity.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final Function5<String, String, Boolean, Boolean, Boolean, Unit> callback;

    public ShowDialogAction(Function5<? super String, ? super String, ? super Boolean, ? super Boolean, ? super Boolean, Unit> cb) {
        super(1);
        this.callback = (Function5<String, String, Boolean, Boolean, Boolean, Unit>) cb;
    }

    @Override
    public Unit invoke(Integer p1) {
        ((Number) p1).intValue();
        // Compared with LoginFailureAction, the first and last flags here are true.
        this.callback.invoke(null, null, Boolean.TRUE, Boolean.FALSE, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
