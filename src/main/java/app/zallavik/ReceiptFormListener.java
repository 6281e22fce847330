/*
 * A single-method callback contract that is handed a ReceiptRegisterFragment through
 * onFormChanged.
 */
package app.zallavik;

public interface ReceiptFormListener {
    public void onFormChanged(ReceiptRegisterFragment receiptRegisterFragment);
}
