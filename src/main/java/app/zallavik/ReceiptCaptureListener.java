/*
 * A single-method callback contract that is handed an ApplyConfirmReceiptFragment through
 * onCaptureRequested.
 */
package app.zallavik;

public interface ReceiptCaptureListener {
    public void onCaptureRequested(ApplyConfirmReceiptFragment applyConfirmReceiptFragment);
}
