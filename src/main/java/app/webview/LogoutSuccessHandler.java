/*
 * Kotlin function taking a LogoutResponse that only checks the response is non-null and then runs
 * onSuccess. Nothing from the response is read, and a null argument throws before the callback.
 */
package app.webview;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.logout.LogoutResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutSuccessHandler extends Lambda<Unit> implements Function1<LogoutResponse, Unit> {
    public final Function0<Unit> onSuccess;

    public LogoutSuccessHandler(Function0<Unit> callback) {
        super(1);
        this.onSuccess = callback;
    }

    @Override
    public Unit invoke(LogoutResponse logoutResponse) {
        Intrinsics.checkNotNullParameter(logoutResponse, "it");
        this.onSuccess.invoke();
        return Unit.INSTANCE;
    }
}
