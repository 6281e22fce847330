package other.menu;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherFragment;

import app.activity.callbacks.BottomupBaseActivity;

import functions.Function0;

import intrinsics.Lambda;

import results.UnitResult;

/**
 * The host activity must be a BottomupBaseActivity; any other host makes the cast throw
 * ClassCastException.
 */
public final class ReturnToLoginAction extends Lambda implements Function0 {
  public final OtherFragment fragment;

  public ReturnToLoginAction(OtherFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    final OtherFragment fragment = this.fragment;
    final String tag = fragment.classTag;
    ((BottomupBaseActivity)fragment.requireActivity()).updateTabMenuDefault();

    return UnitResult.INSTANCE;
  }
}
