/*
 * Callback that shows loading and starts a logout request through the view model's repository in
 * the view model's coroutine scope. The success, result, result-code and error handlers all wrap
 * the same BackResultAction, so every outcome ends in that one action.
 */
package app.registration;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.firstregist.PartsFirstRegistViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelKt;

public final class LogoutAction extends Lambda<Unit> implements Function0<Unit> {
    public final PartsFirstRegistFragment fragment;

    public LogoutAction(PartsFirstRegistFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        PartsFirstRegistFragment fragment = this.fragment;
        fragment.showLoading();
        PartsFirstRegistViewModel viewModel = this.fragment.getViewModel();
        BackResultAction action = new BackResultAction(this.fragment);
        // Throws NullPointerException before the request starts if there is no view model, with
        // loading already showing by then.
        Objects.requireNonNull(viewModel);
        viewModel.httpRepository.Logout(
                ViewModelKt.getViewModelScope(viewModel),
                new LogoutSuccessHandler(action),
                new LogoutResultHandler(action),
                new ResultCodeHandler(action),
                new LogoutErrorHandler(action)
        );
        return Unit.INSTANCE;
    }
}
