package app.zallavik;

import core.UnitResult;
import functions.Function0;
import functions.Function1;
import runtime.LambdaBase;
import runtime.NullChecks;

/**
 * Error handler that ignores the throwable's details and only runs the action. The throwable must
 * be non-null.
 */
public final class ThrowableActionConsumer extends LambdaBase implements Function1 {
  public final Function0<UnitResult> action;

  public ThrowableActionConsumer(Function0<UnitResult> action) {
    super(1);
    this.action = action;
  }

  @Override
  public Object invoke(Object o) {
    Throwable th = (Throwable) o;
    NullChecks.checkParameter(th, "it");
    this.action.invoke();
    return UnitResult.INSTANCE;
  }
}
