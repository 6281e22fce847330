/*
 * Maps a login response type plus two strings onto the five-argument callback. The strings pass
 * through as they are, followed by isCloseApp of the type, a check for ERROR_MAINTENANCE, and
 * false in the last place.
 */
package app.activity.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase;

public final class LoginResultHandler extends Lambda<Unit> implements Function3<FourbsLoginResponseBase.ResponseType, String, String, Unit> {
    public final Function5<String, String, Boolean, Boolean, Boolean, Unit> callback;

    public LoginResultHandler(Function5<? super String, ? super String, ? super Boolean, ? super Boolean, ? super Boolean, Unit> callback) {
        super(3);
        this.callback = (Function5<String, String, Boolean, Boolean, Boolean, Unit>) callback;
    }

    @Override
    public Unit invoke(FourbsLoginResponseBase.ResponseType responseType, String p1, String p2) {
        FourbsLoginResponseBase.ResponseType type = (FourbsLoginResponseBase.ResponseType) responseType;
        String errorCode = (String) p1;
        String errorBody = (String) p2;
        Intrinsics.checkNotNullParameter(type, "type");
        // The type must be non-null, or the check above throws. Only ERROR_MAINTENANCE sets the
        // fourth argument, and the fifth is false on every call.
        this.callback.invoke(errorCode, errorBody,
                type.isCloseApp(),
                type == FourbsLoginResponseBase.ResponseType.ERROR_MAINTENANCE,
                false);
        return Unit.INSTANCE;
    }
}
