/*
 * Adapts a no-argument action into a handler that takes a Throwable. The error is only
 * null-checked, then the action runs and Unit is returned; a null argument throws before the
 * action runs.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ThrowableActionConsumer extends Lambda implements Function1 {
  public final Function0<Unit> action;

  public ThrowableActionConsumer(Function0<Unit> action) {
    super(1);
    this.action = action;
  }

  @Override
  public Object invoke(Object o) {
    Throwable th = (Throwable) o;
    Intrinsics.checkNotNullParameter(th, "it");
    this.action.invoke();
    return Unit.INSTANCE;
  }
}
