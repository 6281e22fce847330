package app.webview;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.logout.LogoutResponse;

import core.UnitResult;

import functions.Function0;
import functions.Function1;

import intrinsics.Lambda;
import intrinsics.NullChecks;

/**
 * The response content is ignored and onSuccess runs. A null response fails the check before the
 * callback is reached.
 */
public final class LogoutSuccessHandler extends Lambda implements Function1<LogoutResponse, UnitResult> {
    public final Function0<UnitResult> onSuccess;

    public LogoutSuccessHandler(Function0<UnitResult> callback) {
        super(1);
        this.onSuccess = callback;
    }

    @Override
    public UnitResult invoke(LogoutResponse logoutResponse) {
        NullChecks.checkNotNullParameter(logoutResponse, "it");
        this.onSuccess.invoke();
        return UnitResult.INSTANCE;
    }
}
