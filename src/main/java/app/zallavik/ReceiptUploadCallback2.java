/*
 * Adapts an untyped one-argument call into the typed upload-response callback: the argument is
 * cast to ReceiptImageFileUploadPhpResponse, a null is rejected by checkNotNullParameter before
 * the callback runs, and the call always yields Unit.
 */
package app.zallavik;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagefileuploadphp.ReceiptImageFileUploadPhpResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReceiptUploadCallback2 extends Lambda implements Function1 {

    public final Function1<ReceiptImageFileUploadPhpResponse, Unit> $callback;

    public ReceiptUploadCallback2(Function1<? super ReceiptImageFileUploadPhpResponse, Unit> function1) {
        super(1);
        this.$callback = (Function1<ReceiptImageFileUploadPhpResponse, Unit>) function1;
    }

    @Override
    public Object invoke(Object obj) {
        // A wrong argument type fails here with ClassCastException, before the null check.
        ReceiptImageFileUploadPhpResponse receiptImageFileUploadPhpResponse = (ReceiptImageFileUploadPhpResponse) obj;
        Intrinsics.checkNotNullParameter(receiptImageFileUploadPhpResponse, "it");
        this.$callback.invoke(receiptImageFileUploadPhpResponse);
        return Unit.INSTANCE;
    }
}
