/*
 * Handles a Throwable from the access-control request. If an access control is already saved in
 * preferences, startup continues through onSuccess with isOffline true. Otherwise onError receives
 * an error type chosen from the kind of throwable.
 */
package app.splash;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash.SplashViewModel;

import com.squareup.moshi.JsonEncodingException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * アクセス制限結果で失敗時処理
 */
public final class AccessControlErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final SplashViewModel viewModel;
    public final Function1<Boolean, Unit> onSuccess; // (isOffline)
    public final Function1<SplashViewModel.ContinueErrorType, Unit> onError;

    public AccessControlErrorHandler(
            SplashViewModel viewModel,
            Function1<? super Boolean, Unit> onSuccess,
            Function1<? super SplashViewModel.ContinueErrorType, Unit> onError
    ) {
        super(1);
        this.viewModel = viewModel;
        this.onSuccess = (Function1<Boolean, Unit>) onSuccess;
        this.onError = (Function1<SplashViewModel.ContinueErrorType, Unit>) onError;
    }

    @Override
    public Unit invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // result stays null only when no saved access control exists, and that null sends control
        // to the error branch below.
        Unit result;
        if (viewModel.preferenceRepository.getAccessControl() == null) {
            result = null;
        } else {
            // With isOffline true, AutoLoginHandler reports OFFLINE rather than NO_COOKIE when the
            // stored credentials cannot be used.
            onSuccess.invoke(true);
            result = Unit.INSTANCE;
        }
        if (result == null) {
            SplashViewModel.ContinueErrorType errType;
            // Only JsonEncodingException gets its own type. Any other throwable is treated as offline.
            if (it instanceof JsonEncodingException) {
                errType = SplashViewModel.ContinueErrorType.JSON_ENCODING_ERROR;
            } else {
                errType = SplashViewModel.ContinueErrorType.OFFLINE;
            }
            onError.invoke(errType);
        }
        return Unit.INSTANCE;
    }
}
