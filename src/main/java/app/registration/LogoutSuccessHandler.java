/*
 * One-argument callback for a successful logout response that runs onSuccess once its argument
 * passes the checks.
 */
package app.registration;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.logout.LogoutResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoutSuccessHandler extends Lambda implements Function1 {
    public final Function0<Unit> onSuccess;

    public LogoutSuccessHandler(Function0<Unit> onSuccess) {
        super(1);
        this.onSuccess = onSuccess;
    }

    @Override
    public Object invoke(Object response) {
        // The response itself is not used; it must be a non-null LogoutResponse, or the cast or
        // check throws first.
        Intrinsics.checkNotNullParameter((LogoutResponse) response, "it");
        this.onSuccess.invoke();
        return Unit.INSTANCE;
    }
}
