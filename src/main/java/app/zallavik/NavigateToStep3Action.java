package app.zallavik;

import core.UnitResult;
import functions.Function0;
import runtime.LambdaBase;

/**
 * Submits the confirm fragment's application with the argument "3", then returns unit.
 */
public final class NavigateToStep3Action extends LambdaBase implements
    Function0 {
  public final PartsZallaVikApplyConfirmFragment fragment;

  public NavigateToStep3Action(PartsZallaVikApplyConfirmFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    PartsZallaVikApplyConfirmFragment frag = this.fragment;
    PartsZallaVikApplyConfirmFragment.ExecuteClickListener
        .submitApplication(frag, "3");
    return UnitResult.INSTANCE;
  }
}
