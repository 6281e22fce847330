package app.zallavik;

import core.UnitResult;
import functions.Function0;
import runtime.LambdaBase;

/**
 * Shared zero-argument action that does nothing and returns unit.
 */
public final class EmptyUnitAction extends LambdaBase implements
    Function0 {
  public static final EmptyUnitAction INSTANCE = new EmptyUnitAction();

  public EmptyUnitAction() {
    super(0);
  }

  @Override
  public Object invoke() {
    return UnitResult.INSTANCE;
  }
}
