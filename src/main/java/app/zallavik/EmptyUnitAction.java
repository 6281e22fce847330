/*
 * A zero-argument function that does nothing and returns Unit; callers share its single INSTANCE.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitAction extends Lambda implements
    Function0 {
  public static final EmptyUnitAction INSTANCE = new EmptyUnitAction();

  public EmptyUnitAction() {
    super(0);
  }

  @Override
  public Object invoke() {
    return Unit.INSTANCE;
  }
}
