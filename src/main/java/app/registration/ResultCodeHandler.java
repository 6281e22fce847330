/*
 * One-argument callback for a numeric result code that runs onCode.
 */
package app.registration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultCodeHandler extends Lambda implements Function1 {

    public final Function0<Unit> onCode;

    public ResultCodeHandler(Function0<Unit> onCode) {
        super(1);
        this.onCode = onCode;
    }

    @Override
    public Object invoke(Object code) {
        ((Number) code).intValue();
        this.onCode.invoke();
        return Unit.INSTANCE;
    }
}
