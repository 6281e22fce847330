package app.zallavik;

import android.view.View;

import com.dranora.w7.membersnaviandroidapp.views.CustomCheckBox;
import functions.Function1;
import runtime.LambdaBase;
import runtime.NullChecks;

/**
 * Returns the view cast to CustomCheckBox, or null for any other view type. A null view throws.
 */
public final class AsCustomCheckBox extends LambdaBase implements
    Function1 {
  public static final AsCustomCheckBox INSTANCE = new AsCustomCheckBox();

  public AsCustomCheckBox() {
    super(1);
  }

  @Override
  public Object invoke(Object o) {
    View view = (View) o;
    NullChecks.checkParameter(view, "it");
    if (view instanceof CustomCheckBox) {
      return (CustomCheckBox) view;
    }
    return null;
  }
}
