package other.menu;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherViewModel;

import functions.Function0;

import intrinsics.Lambda;

import java.util.Objects;

import results.UnitResult;

public final class LogoutAction extends Lambda implements Function0 {
  public final OtherFragment fragment;

  public LogoutAction(OtherFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    final OtherFragment fragment = this.fragment;
    final String tag = fragment.classTag;
    // The loading view stays up until the outcome action hides it, so every callback must lead
    // there.
    fragment.showLoading();
    final OtherViewModel otherViewModel = fragment.getViewModel();
    final OnLogoutSuccessAction onLogoutSuccessAction = new OnLogoutSuccessAction(fragment);
    // A null view model throws here, before the request starts.
    Objects.requireNonNull(otherViewModel);
    // Every logout outcome finishes with the same success action
    otherViewModel.httpRepository.Logout(scopes.FragmentResults.scopeOf(otherViewModel), new LogoutSuccessCallback(onLogoutSuccessAction), new LogoutErrorCallback(onLogoutSuccessAction), new LogoutFailureCallback(onLogoutSuccessAction), new LogoutCompleteCallback(onLogoutSuccessAction));

    return UnitResult.INSTANCE;
  }
}
