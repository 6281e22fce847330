/*
 * Callback run after logout that clears the fragment's login header, hides the loading indicator
 * shown by LogoutAction and updates the tab menu.
 */
package other.menu;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OnLogoutSuccessAction extends Lambda implements Function0 {
  public final OtherFragment fragment;

  public OnLogoutSuccessAction(OtherFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    OtherFragment otherFragment = fragment;
    otherFragment.clearHeaderLogin();
    otherFragment.hideLoading();
    // bundleOf with no pairs passes an empty Bundle to updateTabMenu.
    otherFragment.updateTabMenu(androidx.core.os.BundleKt.bundleOf());

    return Unit.INSTANCE;
  }
}
