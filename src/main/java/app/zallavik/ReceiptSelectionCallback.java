/*
 * Single-method callback that hands a PartsZallaVikApplyConfirmFragment to its implementer.
 */
package app.zallavik;

public interface ReceiptSelectionCallback {
    void onReceiptSelected(PartsZallaVikApplyConfirmFragment confirmFragment);
}
