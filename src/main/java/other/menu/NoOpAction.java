/*
 * Zero-argument callback that reads the fragment's tag and returns Unit with no other effect;
 * ShowLogoutDialogAction passes it to the logout dialog as its second action.
 */
package other.menu;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpAction extends Lambda implements Function0 {
  public final OtherFragment fragment;

  public NoOpAction(OtherFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    final String tag = fragment.getTAG();
    return Unit.INSTANCE;
  }
}
