package mypage.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

/**
 * HTTP-error callback of the cafe point entry requests: no texts, and the system-failure flag set,
 * so the critical error dialog shows.
 */
public final class PointAlertErrorCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Function5<Object, Object, Object, Object, Object, Unit> callback;

    public PointAlertErrorCallback(Function5<Object, Object, Object, Object, Object, Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Unit invoke(Object p1) {
        ((Number) p1).intValue();
        this.callback.invoke(null, null, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
