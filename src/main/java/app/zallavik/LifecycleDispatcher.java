/*
 * LiveData observer whose kind picks one of two updates on the host binder, both written through
 * putDefault against the stored ReceiptRegisterFragment. Kind 0 forwards a receipt image string
 * under "rcptImg"; every other kind forwards an amount string under "recieptAmount".
 */
package app.zallavik;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleDispatcher implements Observer {
    public final int kind;
    public final ZallaVikReceiptBinder host;
    public final ReceiptRegisterFragment fragmentManager;

    public LifecycleDispatcher(ZallaVikReceiptBinder host, ReceiptRegisterFragment fragmentManager, int kind) {
        this.kind = kind;
        this.host = host;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ZallaVikReceiptBinder host = this.host;
                ReceiptRegisterFragment fragmentManager = this.fragmentManager;
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(fragmentManager, "$fm");
                // Null or empty values are skipped, so an earlier image value stays; for example,
                // "" leads to no call at all.
                if (value != null && value.length() != 0) {
                    Intrinsics.checkNotNullExpressionValue(value, "it");
                    host.putDefault(fragmentManager, "rcptImg", value);
                }
                return;
            }
            default: {
                ZallaVikReceiptBinder host = this.host;
                ReceiptRegisterFragment fragmentManager = this.fragmentManager;
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Intrinsics.checkNotNullParameter(fragmentManager, "$fm");
                // Unlike kind 0, null still triggers a call, written as the empty string: null
                // gives "recieptAmount" = "".
                host.putDefault(fragmentManager, "recieptAmount", value == null ? "" : value);
                return;
            }
        }
    }
}
