/*
 * Passes a successful SetIDPWDT response on to onResult as SUCCESS. The response itself is the
 * second argument, title and message are null, and isCloseApp is false.
 */
package app.splash;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt.SetIDPWDTResponse;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * SetIdPwd()の成功時結果に対するハンドラ。
 */
public final class SetIdPwdSuccessHandler extends Lambda<Unit> implements Function1<SetIDPWDTResponse, Unit> {

    public final Function5<SplashViewModel.InitResult, SetIDPWDTResponse, String, String, Boolean, Unit> onResult; // (initResult, response, title, message, isCloseApp)

    public SetIdPwdSuccessHandler(Function5<? super SplashViewModel.InitResult, ? super SetIDPWDTResponse, ? super String, ? super String, ? super Boolean, Unit> onResult) {
        super(1);
        this.onResult = (Function5<SplashViewModel.InitResult, SetIDPWDTResponse, String, String, Boolean, Unit>) onResult;
    }

    @Override
    public Unit invoke(SetIDPWDTResponse it) {
        // A null response fails this check before onResult is reached, so SUCCESS always comes
        // with a non-null response.
        Intrinsics.checkNotNullParameter(it, "it");
        onResult.invoke(SplashViewModel.InitResult.SUCCESS, it, null, null, false);
        return Unit.INSTANCE;
    }
}
