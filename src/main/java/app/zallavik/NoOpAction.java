/*
 * A do-nothing function that returns Unit. INSTANCE and instance are two separate objects with the
 * same behavior, so they are not == to each other.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
  public static final NoOpAction INSTANCE = new NoOpAction();
  public static final NoOpAction instance = new NoOpAction();

  public NoOpAction() {
    super(0);
  }

  @Override
  public Unit invoke() {
    return Unit.INSTANCE;
  }
}
