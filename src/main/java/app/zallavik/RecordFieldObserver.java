/*
 * One observer class serves three string fields of the receipt form. The constructor's caseIndex
 * picks the key, and each new value goes through the host's putDefault together with the fragment,
 * with null stored as an empty string.
 */
package app.zallavik;

import kotlin.jvm.internal.Intrinsics;

public final class RecordFieldObserver implements
    androidx.lifecycle.Observer {
  public final int caseIndex;
  public final ZallaVikReceiptBinder host;
  public final ReceiptRegisterFragment fragmentManager;

  public RecordFieldObserver(
      ZallaVikReceiptBinder host,
      ReceiptRegisterFragment fragmentManager, int caseIndex) {
    this.caseIndex = caseIndex;
    this.host = host;
    this.fragmentManager = fragmentManager;
  }

  @Override
  public final void onChanged(Object o) {
    // 0 maps to usedCount, 1 to rcptDate, and any other index, negative ones included, to
    // rcptIssuer; for example, index 1 with null calls putDefault(fragment, "rcptDate", "").
    switch (caseIndex) {
      case 0: {
        ZallaVikReceiptBinder self = this.host;
        ReceiptRegisterFragment frag = this.fragmentManager;
        // A value that is not a String throws ClassCastException; the host and fragment must not
        // be null, or the checks below throw.
        String value = (String) o;
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(frag, "$fm");
        String v = value != null ? value : "";
        self.putDefault(frag, "usedCount", v);
        return;
      }
      case 1: {
        ZallaVikReceiptBinder self = this.host;
        ReceiptRegisterFragment frag = this.fragmentManager;
        String value = (String) o;
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(frag, "$fm");
        String v = value != null ? value : "";
        self.putDefault(frag, "rcptDate", v);
        return;
      }
      default: {
        ZallaVikReceiptBinder self = this.host;
        ReceiptRegisterFragment frag = this.fragmentManager;
        String value = (String) o;
        Intrinsics.checkNotNullParameter(self, "this$0");
        Intrinsics.checkNotNullParameter(frag, "$fm");
        String v = value != null ? value : "";
        self.putDefault(frag, "rcptIssuer", v);
        return;
      }
    }
  }
}
