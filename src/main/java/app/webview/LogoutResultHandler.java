package app.webview;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.logout.LogoutResponse;

import core.UnitResult;

import functions.Function0;
import functions.Function3;

import intrinsics.Lambda;
import intrinsics.NullChecks;

/**
 * onComplete runs for every response type. Only the type is null-checked, and the two strings are
 * ignored.
 */
public final class LogoutResultHandler extends Lambda implements Function3<LogoutResponse.ResponseType, String, String, UnitResult> {
    public final Function0<UnitResult> onComplete;

    public LogoutResultHandler(Function0<UnitResult> callback) {
        super(3);
        this.onComplete = callback;
    }

    @Override
    public UnitResult invoke(LogoutResponse.ResponseType responseType, String str, String str2) {
        NullChecks.checkNotNullParameter(responseType, "$noName_0");
        this.onComplete.invoke();
        return UnitResult.INSTANCE;
    }
}
