/*
 * Observes a string value and, on each change, stores the pair (index, value) under the key
 * evidenceImg through the host's putDefault; each instance writes for its own fixed index.
 */
package app.zallavik;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class EvidenceImageObserver implements
    androidx.lifecycle.Observer {
  public final ZallaVikReceiptBinder host;
  public final ReceiptRegisterFragment fragmentManager;
  public final int index;

  public EvidenceImageObserver(ZallaVikReceiptBinder host,
      ReceiptRegisterFragment fragmentManager, int index) {
    this.host = host;
    this.fragmentManager = fragmentManager;
    this.index = index;
  }

  @Override
  public final void onChanged(Object o) {
    ZallaVikReceiptBinder self = this.host;
    ReceiptRegisterFragment frag = this.fragmentManager;
    int idx = this.index;
    // Unlike the other field observers, a null value is not replaced by an empty string; index 2
    // with null stores the pair (2, null).
    String bytes = (String) o;
    Intrinsics.checkNotNullParameter(self, "this$0");
    Intrinsics.checkNotNullParameter(frag, "$fm");
    Pair<Integer, String> pair =
        new Pair<>(Integer.valueOf(idx), bytes);
    self.putDefault(frag, "evidenceImg", pair);
  }
}
