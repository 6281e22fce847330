/*
 * Turns an integer event into a five-argument callback call with two null strings and three false
 * flags. The integer is unboxed, so a null fails, but its value is not used.
 */
package app.activity.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

public final class LoginFailureAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final Function5<String, String, Boolean, Boolean, Boolean, Unit> callback;

    public LoginFailureAction(Function5<? super String, ? super String, ? super Boolean, ? super Boolean, ? super Boolean, Unit> callback) {
        super(1);
        this.callback = (Function5<String, String, Boolean, Boolean, Boolean, Unit>) callback;
    }

    @Override
    public Unit invoke(Integer p1) {
        ((Number) p1).intValue();
        // Every call passes these same fixed arguments, whatever the integer was.
        this.callback.invoke(null, null, false, false, false);
        return Unit.INSTANCE;
    }
}
