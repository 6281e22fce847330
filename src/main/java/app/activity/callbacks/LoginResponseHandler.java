/*
 * Converts a login response type and two strings into the five-argument callback. The strings go
 * through unchanged. The flags are the type's isCloseApp, whether the type is ERROR_MAINTENANCE,
 * and a constant false, so the callback never needs the response type itself.
 */
package app.activity.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase;

public final class LoginResponseHandler extends Lambda<Unit> implements Function3<FourbsLoginResponseBase.ResponseType, String, String, Unit> {
    public final Function5<String, String, Boolean, Boolean, Boolean, Unit> callback;

    public LoginResponseHandler(Function5<? super String, ? super String, ? super Boolean, ? super Boolean, ? super Boolean, Unit> handler) {
        super(3);
        this.callback = (Function5<String, String, Boolean, Boolean, Boolean, Unit>) handler;
    }

    @Override
    public Unit invoke(FourbsLoginResponseBase.ResponseType responseType, String str, String str2) {
        FourbsLoginResponseBase.ResponseType responseType2 = (FourbsLoginResponseBase.ResponseType) responseType;
        String first = (String) str;
        String second = (String) str2;
        Intrinsics.checkNotNullParameter(responseType2, "type");
        // For ERROR_MAINTENANCE the fourth argument is true and the third is whatever isCloseApp
        // returns for it; every other type gives false in the fourth place.
        this.callback.invoke(first, second, responseType2.isCloseApp(), responseType2 == FourbsLoginResponseBase.ResponseType.ERROR_MAINTENANCE, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
