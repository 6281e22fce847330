package app.zallavik;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagefileuploadphp.ReceiptImageFileUploadPhpResponse;

import h8.m_2;
import t8.l_2;
import u8.i_2;
import u8.k_2;

public final class ReceiptUploadCallback2 extends k_2 implements l_2 {

    public final l_2<ReceiptImageFileUploadPhpResponse, m_2> $callback;

    public ReceiptUploadCallback2(l_2<? super ReceiptImageFileUploadPhpResponse, m_2> function1) {
        super(1);
        this.$callback = (l_2<ReceiptImageFileUploadPhpResponse, m_2>) function1;
    }

    @Override
    public Object invoke(Object obj) {
        // Narrows the untyped argument to the upload response; any other type fails here with
        // ClassCastException.
        ReceiptImageFileUploadPhpResponse receiptImageFileUploadPhpResponse = (ReceiptImageFileUploadPhpResponse) obj;
        i_2.e(receiptImageFileUploadPhpResponse, "it");
        // Passes the same response object on unchanged to the wrapped callback.
        this.$callback.invoke(receiptImageFileUploadPhpResponse);
        return m_2.a;
    }
}
