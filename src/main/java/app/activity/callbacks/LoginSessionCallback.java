/*
 * Wraps a handler for LoginSessionResponse so that it can be passed where a Kotlin one-argument
 * function is expected. Each call requires a non-null response, hands it to the wrapped callback
 * and returns Unit.
 */
package app.activity.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.loginsession.LoginSessionResponse;

public final class LoginSessionCallback extends Lambda<Unit> implements Function1<LoginSessionResponse, Unit> {
    public final Function1<LoginSessionResponse, Unit> callback;

    public LoginSessionCallback(Function1<? super LoginSessionResponse, Unit> callback) {
        super(1);
        this.callback = (Function1<LoginSessionResponse, Unit>) callback;
    }

    @Override
    public Unit invoke(LoginSessionResponse response) {
        LoginSessionResponse resp = (LoginSessionResponse) response;
        // A null response throws here, so the wrapped callback only ever sees a real response.
        Intrinsics.checkNotNullParameter(resp, "it");
        callback.invoke(resp);
        return Unit.INSTANCE;
    }
}
