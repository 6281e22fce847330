/*
 * Turns an upload response type, message and details into the five-argument callback, deriving
 * three flags from the type. Message and details pass through unchecked and may be null; a null
 * type throws before the callback runs.
 */
package app.zallavik;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagefileuploadphp.ReceiptImageFileUploadPhpResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseTypeCallback extends Lambda implements Function3 {

    public final Function5<String, String, Boolean, Boolean, Boolean, Unit> $callback;

    public ResponseTypeCallback(Function5<? super String, ? super String, ? super Boolean, ? super Boolean, ? super Boolean, Unit> callback) {
        super(3);
        this.$callback = (Function5<String, String, Boolean, Boolean, Boolean, Unit>) callback;
    }

    @Override
    public Object invoke(Object type, Object message, Object details) {
        ReceiptImageFileUploadPhpResponse.ResponseType responseType = (ReceiptImageFileUploadPhpResponse.ResponseType) type;
        String messageStr = (String) message;
        String detailsStr = (String) details;
        Intrinsics.checkNotNullParameter(responseType, "type");
        // Flags are close-app, maintenance and critical in that order; e.g. ERROR_CRITICAL gives
        // false, true for the last two, and ERROR_MAINTENANCE gives the reverse, while the first
        // flag follows isCloseApp().
        this.$callback.invoke(
            messageStr,
            detailsStr,
            Boolean.valueOf(responseType.isCloseApp()),
            Boolean.valueOf(responseType == ReceiptImageFileUploadPhpResponse.ResponseType.ERROR_MAINTENANCE),
            Boolean.valueOf(responseType == ReceiptImageFileUploadPhpResponse.ResponseType.ERROR_CRITICAL)
        );
        return Unit.INSTANCE;
    }
}
