package app.zallavik;

import core.UnitResult;
import functions.Function0;
import runtime.LambdaBase;
import state.StateHolder;

/**
 * Shared action that resets the global StateHolder.current and returns unit.
 */
public final class ResetStateAction extends LambdaBase implements Function0 {
  public static final ResetStateAction INSTANCE = new ResetStateAction();

  public ResetStateAction() {
    super(0);
  }

  @Override
  public Object invoke() {
    StateHolder.current.reset();
    return UnitResult.INSTANCE;
  }
}
