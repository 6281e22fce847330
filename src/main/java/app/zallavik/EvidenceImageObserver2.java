/*
 * LiveData observer that forwards each new image path to ReceiptArgumentBinder.putDefault under
 * the key "evidenceImg", tagged with the slot index fixed at construction. One instance serves one
 * slot, so each slot needs its own observer.
 */
package app.zallavik;

import androidx.lifecycle.Observer;
import kotlin.Pair;

public final class EvidenceImageObserver2 implements Observer<String> {
    public final int requestIndex;
    /**
     * The fragment handed on to putDefault with every change.
     */
    public final ApplyConfirmReceiptFragment fragmentManager;
    public final ReceiptArgumentBinder owner;

    public EvidenceImageObserver2(ReceiptArgumentBinder receiptArgumentBinder, ApplyConfirmReceiptFragment applyConfirmReceiptFragment, int index) {
        this.owner = receiptArgumentBinder;
        this.fragmentManager = applyConfirmReceiptFragment;
        this.requestIndex = index;
    }

    @Override
    public final void onChanged(String imagePath) {
        ReceiptArgumentBinder receiptArgumentBinder = this.owner;
        ApplyConfirmReceiptFragment applyConfirmReceiptFragment = this.fragmentManager;
        int index = this.requestIndex;
        Integer boxedIndex = index;
        // The pair's first element is the boxed slot index and its second is the path, which is
        // null whenever the LiveData holds null.
        receiptArgumentBinder.putDefault(applyConfirmReceiptFragment, "evidenceImg", new Pair<>(boxedIndex, imagePath));
    }
}
