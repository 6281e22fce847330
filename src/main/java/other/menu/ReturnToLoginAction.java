/*
 * Menu callback that asks the hosting activity to restore its default tab menu. The cast requires
 * that activity to be a BottomupBaseActivity and throws ClassCastException otherwise, and
 * requireActivity throws when the fragment is not attached.
 */
package other.menu;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherFragment;

import app.activity.callbacks.BottomupBaseActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ReturnToLoginAction extends Lambda implements Function0 {
  public final OtherFragment fragment;

  public ReturnToLoginAction(OtherFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    final OtherFragment fragment = this.fragment;
    final String tag = fragment.getTAG();
    ((BottomupBaseActivity)fragment.requireActivity()).updateTabMenuDefault();

    return Unit.INSTANCE;
  }
}
