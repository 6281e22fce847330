/*
 * Three-argument Kotlin function for a logout result that runs onComplete whatever it receives.
 * Only the response type is checked, and a null one throws before onComplete; the two strings may
 * be null and are never read.
 */
package app.webview;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.logout.LogoutResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutResultHandler extends Lambda<Unit> implements Function3<LogoutResponse.ResponseType, String, String, Unit> {
    public final Function0<Unit> onComplete;

    public LogoutResultHandler(Function0<Unit> callback) {
        super(3);
        this.onComplete = callback;
    }

    @Override
    public Unit invoke(LogoutResponse.ResponseType responseType, String str, String str2) {
        Intrinsics.checkNotNullParameter(responseType, "$noName_0");
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
