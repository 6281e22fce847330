/*
 * Maps a View to itself typed as CustomCheckBox, or to null for any other kind of view; all
 * callers share the one INSTANCE.
 */
package app.zallavik;

import android.view.View;

import com.dranora.w7.membersnaviandroidapp.views.CustomCheckBox;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class AsCustomCheckBox extends Lambda implements
    Function1 {
  public static final AsCustomCheckBox INSTANCE = new AsCustomCheckBox();

  public AsCustomCheckBox() {
    super(1);
  }

  @Override
  public Object invoke(Object o) {
    View view = (View) o;
    // A null argument throws here, before the type test.
    Intrinsics.checkNotNullParameter(view, "it");
    if (view instanceof CustomCheckBox) {
      return (CustomCheckBox) view;
    }
    return null;
  }
}
