/*
 * Three-argument callback for a logout result that runs onComplete after checking its first
 * argument.
 */
package app.registration;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.logout.LogoutResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoutResultHandler extends Lambda implements Function3 {

    public final Function0<Unit> onComplete;

    public LogoutResultHandler(Function0<Unit> onComplete) {
        super(3);
        this.onComplete = onComplete;
    }


    @Override
    public Object invoke(Object response, Object object, Object object2) {
        LogoutResponse.ResponseType responseType = (LogoutResponse.ResponseType) response;
        // Only the first argument is read: it must be a non-null LogoutResponse.ResponseType or
        // the cast or check throws; the other two are ignored.
        Intrinsics.checkNotNullParameter(responseType, "$noName_0");
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
