package app.login.fragments;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt.SetIDPWDTResponse;

import h8.UnitResult;

import t8.Function1;

import u8.LambdaBase;
import u8.NullChecks;

/**
 * Forwards the response to the callback and returns Unit. A null response throws before the
 * callback runs.
 */
public final class ResponseHandler extends LambdaBase implements Function1 {
    public final Function1<SetIDPWDTResponse, UnitResult> callback;

    public ResponseHandler(Function1<? super SetIDPWDTResponse, UnitResult> $callback) {
        super(1);
        this.callback = (Function1<SetIDPWDTResponse, UnitResult>) $callback;
    }

    @Override
    public Object invoke(Object p1) {
        SetIDPWDTResponse response = (SetIDPWDTResponse)p1;
        NullChecks.checkParameterNotNull(response, "it");
        this.callback.invoke(response);
        return UnitResult.INSTANCE;
    }
}
