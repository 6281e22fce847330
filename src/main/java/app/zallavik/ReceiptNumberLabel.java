/*
 * Function that prefixes a value with the receipt fragment's receipt-number label string and a
 * fixed separator character, producing label, separator, value.
 */
package app.zallavik;

import com.dranora.w7.membersnaviandroidapp.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReceiptNumberLabel extends Lambda<String> implements Function1<String, String> {
    public final ReceiptRegisterFragment receiptFragment;

    public ReceiptNumberLabel(ReceiptRegisterFragment receiptRegisterFragment) {
        super(1);
        this.receiptFragment = receiptRegisterFragment;
    }

    @Override
    public String invoke(String value) {
        StringBuilder attempt = new StringBuilder();
        // The fragment must be attached to a context when invoke runs, or getString throws
        // IllegalStateException.
        attempt.append(this.receiptFragment.getString(R.string.app_point_inquiry_register_receipt_number_user));
        attempt.append((char) 65306);
        attempt.append(value);
        return attempt.toString();
    }
}
