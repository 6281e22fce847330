/*
 * Maps any Throwable from the SetIDPWDT login in AutoLoginHandler to OFFLINE, whatever its kind,
 * and passes it to onError. Unlike AccessControlErrorHandler, it has no fallback to saved data.
 */
package app.splash;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfflineErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final Function1<SplashViewModel.ContinueErrorType, Unit> onError;

    public OfflineErrorHandler(Function1<? super SplashViewModel.ContinueErrorType, Unit> onError) {
        super(1);
        this.onError = (Function1<SplashViewModel.ContinueErrorType, Unit>) onError;
    }

    @Override
    public Unit invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        onError.invoke(SplashViewModel.ContinueErrorType.OFFLINE);
        return Unit.INSTANCE;
    }
}
