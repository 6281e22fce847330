/*
 * Wraps a five-argument callback as a one-argument function: whatever number it gets, it calls the
 * callback with (null, null, true, false, true) and returns Unit.
 */
package app.zallavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

public final class FilterApplyAction extends Lambda implements
    Function1 {
  public final Function5<String, String, Boolean, Boolean, Boolean, Unit> action;

  public FilterApplyAction(
      Function5<? super String, ? super String, ? super Boolean, ? super Boolean, ? super Boolean, Unit> action) {
    super(1);
    this.action = (
        Function5<String, String, Boolean, Boolean, Boolean, Unit>
            ) action;
  }

  @Override
  public Object invoke(Object o) {
    ((Number) o).intValue();
    Function5<String, String, Boolean, Boolean, Boolean, Unit> cb = this.action;
    cb.invoke(null, null, true, false, true);
    return Unit.INSTANCE;
  }
}
