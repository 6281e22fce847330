/*
 * A zero-argument function that, on each run, builds a new ExecuteClickListener for the confirm
 * fragment, calls its execPart2 with the string "3", and returns Unit.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateToStep3Action extends Lambda implements
    Function0 {
  public final PartsZallaVikApplyConfirmFragment fragment;

  public NavigateToStep3Action(PartsZallaVikApplyConfirmFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    PartsZallaVikApplyConfirmFragment frag = this.fragment;
    new PartsZallaVikApplyConfirmFragment.ExecuteClickListener(frag)
        .execPart2("3");
    return Unit.INSTANCE;
  }
}
