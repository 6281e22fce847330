/*
 * Builds the line for the receipt register screen's "however" string resource. It returns that
 * caption, a full-width colon (U+FF1A), and the given string value.
 */
package app.zallavik;


import com.dranora.w7.membersnaviandroidapp.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HoweverLabelFormatter
extends Lambda
implements Function1 {
    public final ReceiptRegisterFragment fragment;

    public HoweverLabelFormatter(ReceiptRegisterFragment receiptRegisterFragment) {
        super(1);
        this.fragment = receiptRegisterFragment;
    }

    @Override
    public Object invoke(Object o) {
        // The argument is cast to String, so any other type throws ClassCastException. The
        // fragment must be attached for getString. For example, caption "Y" and value "abc" give
        // "Y：abc".
        String it = (String) o;
        return new StringBuilder()
                .append(this.fragment.getString(R.string.app_point_inquiry_register_receipt_however))
                .append('\uff1a').append(it).toString();
    }
}
