package app.zallavik;

import core.UnitResult;
import functions.Function0;
import runtime.LambdaBase;

/**
 * Zero-argument action that does nothing and returns the unit result.
 */
public final class NoOpAction extends LambdaBase implements Function0 {
  public static final NoOpAction INSTANCE = new NoOpAction();

  public NoOpAction() {
    super(0);
  }

  @Override
  public Object invoke() {
    return UnitResult.INSTANCE;
  }
}
