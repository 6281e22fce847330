/*
 * Logout callback that shows the fragment's loading indicator and then asks the view model's HTTP
 * repository to log out within the view model's coroutine scope. All four handlers wrap the same
 * OnLogoutSuccessAction, which hides the loading indicator that was shown here.
 */
package other.menu;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.Objects;

import kotlin.Unit;

public final class LogoutAction extends Lambda implements Function0 {
  public final OtherFragment fragment;

  public LogoutAction(OtherFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    final OtherFragment fragment = this.fragment;
    final String tag = fragment.getTAG();
    // Loading is shown before the request starts. Hiding it is left to OnLogoutSuccessAction when
    // a handler runs.
    fragment.showLoading();
    final OtherViewModel otherViewModel = fragment.getViewModel();
    final OnLogoutSuccessAction onLogoutSuccessAction = new OnLogoutSuccessAction(fragment);
    // Throws if the view model is null, before the request or any handler is created, with the
    // loading indicator already showing.
    Objects.requireNonNull(otherViewModel);
    // Every logout outcome finishes with the same success action
    otherViewModel.getHttpRepository().Logout(androidx.lifecycle.ViewModelKt.getViewModelScope(otherViewModel), new app.webview.LogoutSuccessHandler(onLogoutSuccessAction), new app.webview.LogoutResultHandler(onLogoutSuccessAction), new app.webview.ActionHandler(onLogoutSuccessAction), new app.webview.ErrorHandler(onLogoutSuccessAction));

    return Unit.INSTANCE;
  }
}
