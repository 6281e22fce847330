/*
 * Second step of splash startup. Given whether the access-control step ended offline, it either
 * logs in with the stored credentials or finishes without a login. When the omit flag is set and
 * both the user ID and password are stored, it calls SetIDPWDT and gives each kind of outcome its
 * own handler. Otherwise it reports NO_COOKIE through onResult, or OFFLINE through onError when
 * offline.
 */
package app.splash;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt.SetIDPWDTResponse;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash.SplashViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 自動ログインハンドラ.
 */
public final class AutoLoginHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final SplashViewModel viewModel;
    public final Function1<SplashViewModel.ContinueErrorType, Unit> onError;
    public final Function5<SplashViewModel.InitResult, SetIDPWDTResponse, String, String, Boolean, Unit> onResult; // (initResult, response, title, message, isCloseApp)

    public AutoLoginHandler(SplashViewModel viewModel,
                     Function1<? super SplashViewModel.ContinueErrorType, Unit> onError,
                     Function5<? super SplashViewModel.InitResult, ? super SetIDPWDTResponse, ? super String, ? super String, ? super Boolean, Unit> onResult
    ) {
        super(1);
        this.viewModel = viewModel;
        this.onError = (Function1<SplashViewModel.ContinueErrorType, Unit>) onError;
        this.onResult = (Function5<SplashViewModel.InitResult, SetIDPWDTResponse, String, String, Boolean, Unit>) onResult;
    }

    @Override
    public Unit invoke(Boolean isOffline) {
        // Unboxing means a null argument throws NullPointerException.
        boolean offline = isOffline;
        boolean omit = viewModel.preferenceRepository.getOmitTheInput();
        String uid = viewModel.preferenceRepository.getUserId();
        String pass = viewModel.preferenceRepository.getPassword();
        // Auto-login needs all three at once: the omit flag true and a non-null user ID and
        // password.
        if (!omit || uid == null || pass == null) {
            String tag = viewModel.getLogTag();
            Intrinsics.checkNotNullParameter("actionInitialize() no cookies. " +
                    "/omit:" + omit + ", /uid:" + uid + " /pass:" + pass
                    + " /isOffline:" + offline, "msg");
            // Offline without usable credentials cannot continue, so only onError is called.
            // Online without them, onResult gets NO_COOKIE with null response, title and message
            // and isCloseApp false.
            if (offline) {
                onError.invoke(SplashViewModel.ContinueErrorType.OFFLINE);
            } else {
                onResult.invoke(SplashViewModel.InitResult.NO_COOKIE, null, null, null, false);
                return Unit.INSTANCE;
            }
        } else {
            // Each handler takes a different result shape, and the call runs in the ViewModel's
            // scope. A response goes to the success handler as SUCCESS and a typed failure to the
            // failure handler. An HTTP code goes to the server-error handler as NO_COOKIE, and a
            // Throwable goes to the offline handler as OFFLINE.
            viewModel.httpRepository.SetIDPWDT(
                    ViewModelKt.getViewModelScope(viewModel),
                    uid, pass, omit,
                    new SetIdPwdSuccessHandler(onResult),
                    new SetIdPwdFailureHandler(viewModel, onResult),
                    new SetIdPwdServerErrorHandler(viewModel, omit, uid, pass, onResult),
                    new OfflineErrorHandler(onError)
            );
        }
        return Unit.INSTANCE;
    }
}
