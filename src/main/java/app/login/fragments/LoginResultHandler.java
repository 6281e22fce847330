package app.login.fragments;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase;

import h8.UnitResult;

import t8.Function3;
import t8.NoOpListener;

import u8.LambdaBase;
import u8.NullChecks;

/**
 * The arguments are passed in the order message, then title. The maintenance flag is true only for
 * ERROR_MAINTENANCE, and the last flag is always false.
 */
public final class LoginResultHandler extends LambdaBase implements Function3 {
    public final NoOpListener<String, String, Boolean, Boolean, Boolean, UnitResult> callback;

    public LoginResultHandler(NoOpListener<? super String, ? super String, ? super Boolean, ? super Boolean, ? super Boolean, UnitResult> $callback) {
        super(3);
        this.callback = (NoOpListener<String, String, Boolean, Boolean, Boolean, UnitResult>) $callback;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        FourbsLoginResponseBase.ResponseType type = (FourbsLoginResponseBase.ResponseType)p1;
        String message = (String)p2;
        String title = (String)p3;
        NullChecks.checkParameterNotNull(type, "type");
        this.callback.invoke(message, title, type.isCloseApp(), type == FourbsLoginResponseBase.ResponseType.ERROR_MAINTENANCE, Boolean.FALSE);
        return UnitResult.INSTANCE;
    }
}
