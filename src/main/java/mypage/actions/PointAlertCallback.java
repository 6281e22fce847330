package mypage.actions;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryinfo.CafePointEntryInfoResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Coded-error callback of the cafe point entry requests, in the form of the login's
 * LoginResultHandler: the two texts, then isCloseApp, then whether it is the maintenance code; the
 * last flag (system failure) is false.
 */
public final class PointAlertCallback extends Lambda<Unit> implements Function3<Object, Object, Object, Unit> {
    public final Function5<Object, Object, Object, Object, Object, Unit> callback;

    public PointAlertCallback(Function5<Object, Object, Object, Object, Object, Unit> callback) {
        super(3);
        this.callback = callback;
    }

    @Override
    public Unit invoke(Object p1, Object p2, Object p3) {
        CafePointEntryInfoResponse.ResponseType type = (CafePointEntryInfoResponse.ResponseType) p1;
        Intrinsics.checkNotNullParameter(type, "type");
        this.callback.invoke(p2, p3, type.isCloseApp(), type == CafePointEntryInfoResponse.ResponseType.ERROR_MAINTENANCE, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
