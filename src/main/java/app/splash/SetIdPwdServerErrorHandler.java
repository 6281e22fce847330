/*
 * Handles an HTTP error code from the SetIDPWDT login by falling back to the logged-out path.
 * Whatever the code, onResult receives NO_COOKIE with no response, title or message and isCloseApp
 * false. The omit flag, user ID and password are the values AutoLoginHandler read before the
 * request.
 */
package app.splash;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt.SetIDPWDTResponse;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash.SplashViewModel;

import app.outline.Outlines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * SetIdPwd()のサーバーエラー時結果に対するハンドラ。
 */
public final class SetIdPwdServerErrorHandler extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final SplashViewModel viewModel;
    public final boolean omitTheInput;
    public final String userId;
    public final String password;
    public final Function5<SplashViewModel.InitResult, SetIDPWDTResponse, String, String, Boolean, Unit> onResult; // (initResult, response, title, message, isCloseApp)

    public SetIdPwdServerErrorHandler(SplashViewModel viewModel, boolean omitTheInput, String userId, String password, Function5<? super SplashViewModel.InitResult, ? super SetIDPWDTResponse, ? super String, ? super String, ? super Boolean, Unit> onResult) {
        super(1);
        this.viewModel = viewModel;
        this.omitTheInput = omitTheInput;
        this.userId = userId;
        this.password = password;
        this.onResult = (Function5<SplashViewModel.InitResult, SetIDPWDTResponse, String, String, Boolean, Unit>) onResult;
    }

    @Override
    public Unit invoke(Integer it) {
        // Unboxing through Number means a null code throws NullPointerException.
        int errCode = ((Number) it).intValue();
        String tag = viewModel.getLogTag();
        Intrinsics.checkNotNullParameter(Outlines.newBuilder("actionInitialize() server error. /httpCode:", errCode, " /omit:")
                .append(omitTheInput).append(", /uid:").append((Object) userId)
                .append(" /pass:").append((Object) password).toString(), "msg");
        // The code does not change the result. For example, 401 and 500 both produce this same
        // NO_COOKIE call, which is also the result AutoLoginHandler gives online when credentials
        // are missing.
        onResult.invoke(SplashViewModel.InitResult.NO_COOKIE, null, null, null, false);
        return Unit.INSTANCE;
    }

}
