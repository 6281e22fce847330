/*
 * Adapts a three-argument callback of response type, message and title into a call on a
 * five-argument callback that takes message, title and three flags.
 */
package app.login.fragments;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResultHandler extends Lambda<Unit> implements Function3<Object, Object, Object, Unit> {
    public final Function5<String, String, Boolean, Boolean, Boolean, Unit> callback;

    public LoginResultHandler(Function5<? super String, ? super String, ? super Boolean, ? super Boolean, ? super Boolean, Unit> $callback) {
        super(3);
        this.callback = (Function5<String, String, Boolean, Boolean, Boolean, Unit>) $callback;
    }

    @Override
    public Unit invoke(Object p1, Object p2, Object p3) {
        FourbsLoginResponseBase.ResponseType type = (FourbsLoginResponseBase.ResponseType)p1;
        String message = (String)p2;
        String title = (String)p3;
        // Only the type is null-checked; message and title pass through and may be null.
        Intrinsics.checkNotNullParameter(type, "type");
        // Flags: whether the type closes the app, whether it is exactly ERROR_MAINTENANCE, and
        // false for the last. Example: ERROR_MAINTENANCE gives (message, title, its isCloseApp(),
        // true, false).
        this.callback.invoke(message, title, type.isCloseApp(), type == FourbsLoginResponseBase.ResponseType.ERROR_MAINTENANCE, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
