/*
 * Mail callback that chooses its route from the flag set at construction: true navigates through
 * OtherFragment.navigateToMail, while false opens a LoginFragment as a bottom-up screen with
 * navigation arguments built from "MAIL".
 */
package other.menu;

import android.os.Bundle;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherFragment;

import app.login.fragments.LoginFragment;
import app.login.fragments.NavigationArgs;
import app.ui.base.BaseFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SendMailAction extends Lambda implements Function0 {
  public final OtherFragment fragment;
  public final boolean useMailInquiry;

  public SendMailAction(OtherFragment otherFragment, boolean useMailInquiry) {
    super(0);
    this.fragment = otherFragment;
    this.useMailInquiry = useMailInquiry;
  }

  @Override
  public Object invoke() {
    final OtherFragment fragment = this.fragment;
    final String tag = fragment.getTAG();
    if (useMailInquiry) {
      OtherFragment.navigateToMail(fragment);
    } else {
      // The arguments carry only the "MAIL" value, which is passed to the new LoginFragment.
      Bundle arguments = new NavigationArgs("MAIL").toBundle();


      fragment.showBottomUpScreen(new LoginFragment(), arguments, true);

    }
    return Unit.INSTANCE;
  }

}
