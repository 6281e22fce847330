/*
 * Type-erased one-argument wrapper that casts its argument to SetIDPWDTResponse, rejects null, and
 * forwards it unchanged to the stored callback.
 */
package app.login.fragments;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt.SetIDPWDTResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Function1<SetIDPWDTResponse, Unit> callback;

    public ResponseHandler(Function1<? super SetIDPWDTResponse, Unit> $callback) {
        super(1);
        this.callback = (Function1<SetIDPWDTResponse, Unit>) $callback;
    }

    @Override
    public Unit invoke(Object p1) {
        SetIDPWDTResponse response = (SetIDPWDTResponse)p1;
        // A null response throws here, so the callback only ever receives a non-null value.
        Intrinsics.checkNotNullParameter(response, "it");
        this.callback.invoke(response);
        return Unit.INSTANCE;
    }
}
