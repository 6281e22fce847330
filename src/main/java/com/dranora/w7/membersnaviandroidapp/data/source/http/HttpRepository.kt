package com.dranora.w7.membersnaviandroidapp.data.source.http

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.CafePointEntryBase
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryinfo.CafePointEntryInfoResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryregist.CafePointEntryRegistResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.loginsession.LoginSessionResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.logout.LogoutResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagedownloadphp.ReceiptImageDownloadPhpResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagefileuploadphp.ReceiptImageFileUploadPhpResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt.SetIDPWDTResponse
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.models.AccessControl
import java.io.File
import kotlinx.coroutines.CoroutineScope

/** ***************************************************************
 * ロジック層でHTTP通信する機能の基本仕様を定義します。
 ******************************************************************
 */
interface HttpRepository {
    /** ***************************************************************
     * AccessControlJsonした結果の取得を定義します。
     ******************************************************************
     */
    fun AccessControlJson(
        scope: CoroutineScope,
        onResponse: (
            AccessControl
        ) -> Unit,
        onError: (
            errorCode: Int
        ) -> Unit,
        onFinished: (
            throwable: Throwable
        ) -> Unit
    )

    /** ***************************************************************
     * LoginSessionした結果の取得を定義します。
     ******************************************************************
     */
    fun LoginSession(
        scope: CoroutineScope,
        onResponse: (
            LoginSessionResponse
        ) -> Unit,
        onLoginError: (
            responseType: FourbsLoginResponseBase.ResponseType,
            statusCode: String?,
            errorMsgCode: String?
        ) -> Unit,
        onError: (
            code: Int
        ) -> Unit,
        onFinished: (
            throwable: Throwable
        ) -> Unit
    )

    /** ***************************************************************
     * Logoutした結果の取得を定義します。
     ******************************************************************
     */
    fun Logout(
        scope: CoroutineScope,
        onResponse: (
            LogoutResponse
        ) -> Unit,
        onError: (
            responseType: LogoutResponse.ResponseType,
            statusCode: String?,
            errorMsgCode: String?
        ) -> Unit,
        onHttpError: (
            errorCode: Int
        ) -> Unit,
        onFinished: (
            throwable: Throwable
        ) -> Unit
    )

    /** ***************************************************************
     * レシート画像の情報の取得を定義します。
     ******************************************************************
     */
    fun CafePointEntryInfo(
        scope: CoroutineScope,
        // request
        cafeCode: Long,
        orderDate: String,
        orderTime: String,
        orderAmount: String,
        seatNo: String,
        receiptNo: String,
        orderNo: Long,
        prdsCode: String,
        prdsNo: String,
        restPrdsCode: String,
        restPrdsNo: String,
        stampQtyKbn: String,
        pointQtyKbn: String,
        prdsPrice: String,
        preOrderKbn: String,
        onResponse: (
            CafePointEntryInfoResponse
        ) -> Unit,
        onError: (
            responseType: CafePointEntryInfoResponse.ResponseType,
            statusCode: String?,
            errorMsgCode: String?
        ) -> Unit,
        onHttpError: (
            errorCode: Int
        ) -> Unit,
        onFinished: (
            throwable: Throwable
        ) -> Unit
    )

    /** ***************************************************************
     * レシート画像の初期情報の取得を定義します。
     ******************************************************************
     */
    fun CafePointEntryInitInfo(
        scope: CoroutineScope,
        imgStorePlaceKbn: String,
        bookImgKbn: String,
        // request
        lastImgNo: String,
        receiptText: String,
        imgDir: String,
        onResponse: (
            CafePointEntryInfoResponse
        ) -> Unit,
        onError: (
            responseType: CafePointEntryInfoResponse.ResponseType,
            statusCode: String?,
            errorMsgCode: String?
        ) -> Unit,
        onHttpError: (
            errorCode: Int
        ) -> Unit,
        onFinished: (
            throwable: Throwable
        ) -> Unit
    )

    /** ***************************************************************
     * レシート画像の情報の登録を定義します。
     ******************************************************************
     */
    fun CafePointEntryRegist(
        scope: CoroutineScope,
        base: CafePointEntryBase,
        onResponse: (
            CafePointEntryRegistResponse
        ) -> Unit,
        onMessagePositive: (
            responseType: CafePointEntryRegistResponse.ResponseType,
            statusCode: String?,
            rslt: String?
        ) -> Unit,
        onMessageNegative: (
            rslt: String?
        ) -> Unit,
        onError: (
            responseType: CafePointEntryRegistResponse.ResponseType,
            statusCode: String?,
            errorMsgCode: String?
        ) -> Unit,
        onHttpError: (
            errorCode: Int
        ) -> Unit,
        onFinished: (
            throwable: Throwable
        ) -> Unit
    )

    /** ***************************************************************
     * ポイントを獲得するためのレシート(画像)のアップロード結果を定義します。
     ******************************************************************
     */
    fun ReceiptImageFileUpload(
        scope: CoroutineScope,
        file: File,
        onResponse: (
            ReceiptImageFileUploadPhpResponse
        ) -> Unit,
        onError: (
            responseType: ReceiptImageFileUploadPhpResponse.ResponseType,
            statusCode: String?,
            errorMsgCode: String?
        ) -> Unit,
        onHttpError: (
            errorCode: Int
        ) -> Unit,
        onFinished: (
            throwable: Throwable
        ) -> Unit
    )

    /** ***************************************************************
     * ポイントを獲得するためのレシート(画像)の属性や画像本体を取得結果を定義します。
     ******************************************************************
     */
    fun ReceiptImageDownload(
        scope: CoroutineScope,
        imgNo: String,
        onResponse: (
            ReceiptImageDownloadPhpResponse
        ) -> Unit,
        onError: (
            responseType: ReceiptImageDownloadPhpResponse.ResponseType,
            statusCode: String?,
            errorMsgCode: String?
        ) -> Unit,
        onHttpError: (
            errorCode: Int
        ) -> Unit,
        onFinished: (
            throwable: Throwable
        ) -> Unit
    )

    /** ***************************************************************
     * SetIDPWDTの結果を定義します。
     ******************************************************************
     */
    fun SetIDPWDT(
        scope: CoroutineScope,
        idNo: String,
        idPwd: String,
        unFetch: Boolean,
        onResponse: (
            SetIDPWDTResponse
        ) -> Unit,
        onUnFetch: (
            responseType: FourbsLoginResponseBase.ResponseType,
            statusCode: String?,
            errorMsgCode: String?
        ) -> Unit,
        onError: (
            errorCode: Int
        ) -> Unit,
        onFinished: (
            throwable: Throwable
        ) -> Unit
    )
}
