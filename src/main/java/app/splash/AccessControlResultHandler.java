/*
 * Receives the status code of a failed access-control request and decides whether startup goes on
 * to auto-login. Both paths that continue pass isOffline false, while AccessControlErrorHandler
 * passes true.
 */
package app.splash;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * アクセス制限取得でサーバーエラー時の処理.
 * 600のときと保存済みのアクセス制限があるときは続行する。
 */
public final class AccessControlResultHandler extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final Function1<Boolean, Unit> onSuccess; // (isOffline)
    public final SplashViewModel viewModel;
    public final Function1<SplashViewModel.ContinueErrorType, Unit> onError;

    public AccessControlResultHandler(
            Function1<? super Boolean, Unit> onSuccess,
            SplashViewModel viewModel,
            Function1<? super SplashViewModel.ContinueErrorType, Unit> onError
    ) {
        super(1);
        this.onSuccess = (Function1<Boolean, Unit>) onSuccess;
        this.viewModel = viewModel;
        this.onError = (Function1<SplashViewModel.ContinueErrorType, Unit>) onError;
    }

    @Override
    public Unit invoke(Integer it) {
        // The Integer is unboxed for the comparison, so a null code throws NullPointerException.
        if (it == 600) {
            onSuccess.invoke(false);
        } else {
            // Example: code 500 with no saved access control reaches onError with
            // SERVER_ERROR_ACCESSCONTROL, while 500 with a saved one calls onSuccess(false), as
            // 600 does in every case.
            Unit result;
            if (viewModel.preferenceRepository.getAccessControl() == null) {
                result = null;
            } else {
                onSuccess.invoke(false);
                result = Unit.INSTANCE;
            }
            if (result == null) {
                onError.invoke(SplashViewModel.ContinueErrorType.SERVER_ERROR_ACCESSCONTROL);
            }
        }
        return Unit.INSTANCE;
    }
}
