package app.zallavik;

import androidx.lifecycle.u;

import u8.i_2;

/**
 * One observer class for two fields: kind 0 handles the receipt image, and any other kind handles
 * the receipt amount.
 */
public final class LifecycleDispatcher implements u {
    public final int kind;
    public final ZallaVikReceiptBinder host;
    public final ReceiptRegisterFragment fragmentManager;

    public LifecycleDispatcher(ZallaVikReceiptBinder host, ReceiptRegisterFragment fragmentManager, int kind) {
        this.kind = kind;
        this.host = host;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void g(Object obj) {
        switch (this.kind) {
            case 0: {
                ZallaVikReceiptBinder host = this.host;
                ReceiptRegisterFragment fragmentManager = this.fragmentManager;
                String value = (String) obj;
                i_2.e(host, "this$0");
                i_2.e(fragmentManager, "$fm");
                // Null or empty image strings are skipped, so any existing rcptImg value is left
                // as it is.
                if (value != null && value.length() != 0) {
                    i_2.d(value, "it");
                    host.putDefault(fragmentManager, "rcptImg", value);
                }
                return;
            }
            default: {
                ZallaVikReceiptBinder host = this.host;
                ReceiptRegisterFragment fragmentManager = this.fragmentManager;
                String value = (String) obj;
                i_2.e(host, "this$0");
                i_2.e(fragmentManager, "$fm");
                // Unlike the image branch, null becomes an empty string here and a value is always
                // written.
                host.putDefault(fragmentManager, "recieptAmount", value == null ? "" : value);
                return;
            }
        }
    }
}
