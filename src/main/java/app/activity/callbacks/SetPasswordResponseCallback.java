/*
 * Wraps a handler of SetIDPWDTResponse as a Kotlin one-argument function. Every call requires a
 * non-null response, passes it straight to the wrapped callback and returns Unit.
 */
package app.activity.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt.SetIDPWDTResponse;

public final class SetPasswordResponseCallback extends Lambda<Unit> implements Function1<SetIDPWDTResponse, Unit> {
    public final Function1<SetIDPWDTResponse, Unit> callback;

    public SetPasswordResponseCallback(Function1<? super SetIDPWDTResponse, Unit> callback) {
        super(1);
        this.callback = (Function1<SetIDPWDTResponse, Unit>) callback;
    }

    @Override
    public Unit invoke(SetIDPWDTResponse response) {
        SetIDPWDTResponse resp = (SetIDPWDTResponse) response;
        // A null response throws here, before the wrapped callback is reached.
        Intrinsics.checkNotNullParameter(resp, "it");
        callback.invoke(resp);
        return Unit.INSTANCE;
    }
}
