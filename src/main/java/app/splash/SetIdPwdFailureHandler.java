/*
 * Turns a typed login failure from SetIDPWDT into a splash result. ERROR_MAINTENANCE redirects to
 * maintenance with no dialog text. Every other type asks for a dialog with the server's title and
 * message, and the type itself decides through isCloseApp whether the app should close afterwards.
 */
package app.splash;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase;
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt.SetIDPWDTResponse;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash.SplashViewModel;

import app.outline.Outlines;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * SetIdPwd()の失敗時結果に対するハンドラ。
 */
public final class SetIdPwdFailureHandler extends Lambda<Unit> implements Function3<FourbsLoginResponseBase.ResponseType, String, String, Unit> {

    public final SplashViewModel viewModel;
    public final Function5<SplashViewModel.InitResult, SetIDPWDTResponse, String, String, Boolean, Unit> onResult; // (initResult, response, title, message, isCloseApp)

    public SetIdPwdFailureHandler(SplashViewModel viewMode, Function5<? super SplashViewModel.InitResult, ? super SetIDPWDTResponse, ? super String, ? super String, ? super Boolean, Unit> onResult) {
        super(3);
        viewModel = viewMode;
        this.onResult = (Function5<SplashViewModel.InitResult, SetIDPWDTResponse, String, String, Boolean, Unit>) onResult;
    }

    @Override
    public Unit invoke(FourbsLoginResponseBase.ResponseType type, String title, String message) {
        // title and message are not null-checked and are passed on as received, so either may be
        // null in the dialog result.
        Intrinsics.checkNotNullParameter(type, "type");
        String tag = viewModel.getLogTag();
        Intrinsics.checkNotNullParameter(Outlines.newBuilder("actionInitialize() onFailed() /type:").append(type.name())
                .append(" /title:").append((Object) title).append(" /message:").append((Object) message).toString(), "msg");
        // Example: a maintenance type yields (REDIRECT_MAINTENANCE, null, null, null, false),
        // while any other type T yields (SHOW_DIALOG, null, title, message, T.isCloseApp()).
        if (type == FourbsLoginResponseBase.ResponseType.ERROR_MAINTENANCE) {
            onResult.invoke(SplashViewModel.InitResult.REDIRECT_MAINTENANCE, null, null, null, false);
        } else {
            onResult.invoke(SplashViewModel.InitResult.SHOW_DIALOG, null, title, message, type.isCloseApp());
        }
        return Unit.INSTANCE;
    }

}
