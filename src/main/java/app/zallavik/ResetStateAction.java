/*
 * A zero-argument function that calls logout on the shared LogoutHandler instance and returns
 * Unit; callers share the single INSTANCE.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetStateAction extends Lambda implements Function0 {
  public static final ResetStateAction INSTANCE = new ResetStateAction();

  public ResetStateAction() {
    super(0);
  }

  @Override
  public Object invoke() {
    logout.LogoutHandler.instance.logout();
    return Unit.INSTANCE;
  }
}
