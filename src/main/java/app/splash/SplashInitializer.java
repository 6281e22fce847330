/*
 * Starting point of the splash startup chain. One invocation requests the access-control JSON and
 * routes every outcome that can continue into the same AutoLoginHandler. A received access control
 * continues online. An error code continues online when it is 600 or an access control is saved,
 * and a thrown error continues offline only when one is saved. Outcomes that cannot continue go to
 * onError, and all login results go to onResult.
 */
package app.splash;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt.SetIDPWDTResponse;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash.SplashViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

/**
 * アクセス制限を取得し、その結果から自動ログインへ進む。
 */
public final class SplashInitializer extends Lambda<Unit> implements Function0<Unit> {

    public final SplashViewModel viewModel;
    public final Function1<SplashViewModel.ContinueErrorType, Unit> onError;
    public final Function5<SplashViewModel.InitResult, SetIDPWDTResponse, String, String, Boolean, Unit> onResult; // (initResult, response, title, message, isCloseApp)

    public SplashInitializer(SplashViewModel viewModel,
                      Function1<? super SplashViewModel.ContinueErrorType, Unit> onError,
                      Function5<? super SplashViewModel.InitResult, ? super SetIDPWDTResponse, ? super String, ? super String, ? super Boolean, Unit> onResult
    ) {
        super(0);
        this.viewModel = viewModel;
        this.onError = (Function1<SplashViewModel.ContinueErrorType, Unit>) onError;
        this.onResult = (Function5<SplashViewModel.InitResult, SetIDPWDTResponse, String, String, Boolean, Unit>) onResult;
    }

    @Override
    public Unit invoke() {
        // One handler instance is shared by all three outcome handlers, so the login step behaves
        // the same whichever path led to it, apart from the isOffline flag each one passes.
        Function1<Boolean, Unit> autologinHandler = new AutoLoginHandler(this.viewModel, this.onError, this.onResult);
        this.viewModel.httpRepository.AccessControlJson(
                ViewModelKt.getViewModelScope(viewModel),
                new AccessControlFailureHandler(autologinHandler),
                new AccessControlResultHandler(autologinHandler, viewModel, onError),
                new AccessControlErrorHandler(viewModel, autologinHandler, onError)
        );
        return Unit.INSTANCE;
    }
}
