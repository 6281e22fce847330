package app.zallavik;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagefileuploadphp.ReceiptImageFileUploadPhpResponse;

import h8.m_2;
import t8.q_2;
import t8.s_2;
import u8.i_2;
import u8.k_2;

public final class ResponseTypeCallback extends k_2 implements q_2 {

    public final s_2<String, String, Boolean, Boolean, Boolean, m_2> $callback;

    public ResponseTypeCallback(s_2<? super String, ? super String, ? super Boolean, ? super Boolean, ? super Boolean, m_2> callback) {
        super(3);
        this.$callback = (s_2<String, String, Boolean, Boolean, Boolean, m_2>) callback;
    }

    @Override
    public Object invoke(Object type, Object message, Object details) {
        ReceiptImageFileUploadPhpResponse.ResponseType responseType = (ReceiptImageFileUploadPhpResponse.ResponseType) type;
        String messageStr = (String) message;
        String detailsStr = (String) details;
        i_2.e(responseType, "type");
        // Message and details pass through unchanged and may be null. The first flag comes from
        // isCloseApp(); the other two are exact matches for maintenance and critical, so any other
        // type gives false for both.
        this.$callback.r(
            messageStr,
            detailsStr,
            Boolean.valueOf(responseType.isCloseApp()),
            Boolean.valueOf(responseType == ReceiptImageFileUploadPhpResponse.ResponseType.ERROR_MAINTENANCE),
            Boolean.valueOf(responseType == ReceiptImageFileUploadPhpResponse.ResponseType.ERROR_CRITICAL)
        );
        return m_2.a;
    }
}
