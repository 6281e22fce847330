package app.zallavik;

import core.UnitResult;
import functions.Function1;
import functions.Function5;
import runtime.LambdaBase;

/**
 * Ignores its numeric argument and always calls the callback with null, null, true, false, true.
 */
public final class FilterApplyAction extends LambdaBase implements
    Function1 {
  public final Function5<String, String, Boolean, Boolean, Boolean, UnitResult> action;

  public FilterApplyAction(
      Function5<? super String, ? super String, ? super Boolean, ? super Boolean, ? super Boolean, UnitResult> action) {
    super(1);
    this.action = (
        Function5<String, String, Boolean, Boolean, Boolean, UnitResult>
            ) action;
  }

  @Override
  public Object invoke(Object o) {
    ((Number) o).intValue();
    Function5<String, String, Boolean, Boolean, Boolean, UnitResult> cb = this.action;
    cb.invoke(null, null, true, false, true);
    return UnitResult.INSTANCE;
  }
}
