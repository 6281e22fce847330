/*
 * Callback run after one receipt image upload responds. It drops the first name from the shared
 * name list and starts the next upload through the confirm fragment's ExecuteClickListener. The
 * same list object is passed on each time, so it shrinks by one per response.
 */
package app.zallavik;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagefileuploadphp.ReceiptImageFileUploadPhpResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * レシート画像アップロード完了後の処理
 * @constructor アップロード用関数
 */
public final class ReceiptUploadCallback extends Lambda implements Function1 {
    /** アップロード対象のファイル名リスト */
    public final List<String> uploadNames;
    /** アップロード後の処理を行うFragment */
    public final PartsZallaVikApplyConfirmFragment targetFragment;
    /**
     * アップロード済みの先頭ファイル名を除き、残りのアップロードを続ける
     * @param resp サーバから返ってきたレスポンス
     */
    @Override
    public Object invoke(Object resp) {
        Intrinsics.checkNotNullParameter((ReceiptImageFileUploadPhpResponse) resp, "it");
        PartsZallaVikApplyConfirmFragment targetFragment = this.targetFragment;
        List<String> uploadNames = this.uploadNames;
        // The list must hold at least one name and must be mutable; remove(0) changes the caller's
        // list in place. For example, ["a", "b", "c"] becomes ["b", "c"] before the next upload
        // starts.
        uploadNames.remove(0);
        // A new listener is made for each response; uploadReceiptImage decides what to do when the
        // remaining list is empty.
        new PartsZallaVikApplyConfirmFragment.ExecuteClickListener(targetFragment).uploadReceiptImage(uploadNames);
        return Unit.INSTANCE;
    }
    /**
     *
     * @param uploadNames アップロードファイル名
     * @param targetFragment ポイント照会申込確認Fragment
     */
    public ReceiptUploadCallback(List<String> uploadNames, PartsZallaVikApplyConfirmFragment targetFragment) {
        super(1);
        this.uploadNames = uploadNames;
        this.targetFragment = targetFragment; }
}
