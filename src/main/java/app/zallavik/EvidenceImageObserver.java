package app.zallavik;

import core.KeyValuePair;
import runtime.NullChecks;

/**
 * Stores the observed string together with this observer's index under "evidenceImg", as an
 * (index, value) pair.
 */
public final class EvidenceImageObserver implements
    androidx.lifecycle.u {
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
  public final void g(Object o) {
    ZallaVikReceiptBinder self = this.host;
    ReceiptRegisterFragment frag = this.fragmentManager;
    int idx = this.index;
    String bytes = (String) o;
    NullChecks.checkParameter(self, "this$0");
    NullChecks.checkParameter(frag, "$fm");
    // Unlike the other field observers, a null value is kept as null rather than replaced by "".
    KeyValuePair<Integer, String> pair =
        new KeyValuePair<>(Integer.valueOf(idx), bytes);
    self.putDefault(frag, "evidenceImg", pair);
  }
}
