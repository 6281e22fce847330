/*
 * Adapts a three-argument report (response type, message, status code) into the five-argument form
 * a caller expects. The message and status code are passed first, followed by three flags derived
 * from the type.
 */
package app.zallavik;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagedownloadphp.ReceiptImageDownloadPhpResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseTypeHandler
extends Lambda
implements Function3 {
    /**
     * Receives, in order: message, status code, the close-app flag, the maintenance flag and the
     * critical flag.
     */
    public final Function5<String, String, Boolean, Boolean, Boolean, Unit> callback;

    public ResponseTypeHandler(Function5<? super String, ? super String, ? super Boolean, ? super Boolean, ? super Boolean, Unit> callback) {
        super(3);
        this.callback = (Function5<String, String, Boolean, Boolean, Boolean, Unit>) callback;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        ReceiptImageDownloadPhpResponse.ResponseType type = (ReceiptImageDownloadPhpResponse.ResponseType) o;
        String message = (String) o1;
        String statusCode = (String) o2;
        Intrinsics.checkNotNullParameter(type, "type");
        // The flags are the type's own isCloseApp, then whether the type is ERROR_MAINTENANCE,
        // then whether it is ERROR_CRITICAL. For example, ERROR_CRITICAL gives (message, code,
        // isCloseApp, false, true). A null message or code is passed on unchanged, but a null type
        // throws.
        this.callback.invoke(message, statusCode, type.isCloseApp(), type == ReceiptImageDownloadPhpResponse.ResponseType.ERROR_MAINTENANCE, type == ReceiptImageDownloadPhpResponse.ResponseType.ERROR_CRITICAL);
        return Unit.INSTANCE;
    }
}
