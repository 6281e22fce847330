/*
 * A one-argument adapter that forwards a receipt image download response to a stored callback and
 * returns Unit. The argument is cast first and then null-checked. A wrong type throws
 * ClassCastException, and null throws before the wrapped callback is ever called.
 */
package app.zallavik;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagedownloadphp.ReceiptImageDownloadPhpResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReceiptDownloadCallback
extends Lambda
implements Function1 {
    public final Function1<ReceiptImageDownloadPhpResponse, Unit> callback;

    public ReceiptDownloadCallback(Function1<? super ReceiptImageDownloadPhpResponse, Unit> callback) {
        super(1);
        this.callback = (Function1<ReceiptImageDownloadPhpResponse, Unit>) callback;
    }

    @Override
    public Object invoke(Object o) {
        ReceiptImageDownloadPhpResponse it = (ReceiptImageDownloadPhpResponse) o;
        Intrinsics.checkNotNullParameter(it, "it");
        this.callback.invoke(it);
        return Unit.INSTANCE;
    }
}
