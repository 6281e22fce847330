/*
 * Menu callback that opens the logout confirmation dialog in its parent. The dialog gets a
 * LogoutAction first and a NoOpAction second, both bound to this fragment, so one of its choices
 * starts logout and the other does nothing.
 */
package other.menu;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherFragment;

import app.dialog.LogoutConfirmDialogFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ShowLogoutDialogAction extends Lambda implements Function0 {
  public final OtherFragment fragment;

  public ShowLogoutDialogAction(OtherFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    final OtherFragment fragment = this.fragment;
    final String tag = fragment.getTAG();
    // A new pair of action objects is built on each invoke, so every dialog holds its own
    // callbacks.
    LogoutConfirmDialogFragment.Factory.newInstance(fragment, new LogoutAction(fragment), new NoOpAction(fragment)).showInParent();

    return Unit.INSTANCE;
  }
}
