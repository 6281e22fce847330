/*
 * Declares a single callback that receives a ReceiptFormFragment.
 */
package app.zallavik.subparts;

public interface ReceiptFormListener {

    void onReceiptFormReady(ReceiptFormFragment fragment);
}
