package com.dranora.w7.membersnaviandroidapp.data.source.http

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.CafePointEntryBase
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
import okhttp3.Headers

/** ***************************************************************
 * データソース経由でHTTP通信する機能の基本仕様を定義します。
 ******************************************************************
 */
interface HttpDataSource {
    /** ***************************************************************
     * AccessControlJsonした結果の取得を定義します。
     ******************************************************************
     */
    fun AccessControlJson(
        scope: CoroutineScope,
        onResponse: (
            response: AccessControl,
            headers: Headers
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
        idNo: String,
        idPwd: String,
        code: Triple<String, String, String>,
        onResponse: (
            response: LoginSessionResponse,
            headers: Headers
        ) -> Unit,
        onError: (
            errorCode: Int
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
        code: Triple<String, String, String>,
        onResponse: (
            response: LogoutResponse,
            headers: Headers
        ) -> Unit,
        onError: (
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
        codeIdentified: String,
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
        // code
        code: Triple<String, String, String>,
        onResponse: (
            response: CafePointEntryInfoResponse,
            headers: Headers
        ) -> Unit,
        onError: (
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
        codeIdentified: String,
        imgStorePlaceKbn: String,
        bookImgKbn: String,
        imgDir: String,
        // request
        lastImgNo: String,
        receiptText: String,
        // code
        code: Triple<String, String, String>,
        // response
        onResponse: (
            response: CafePointEntryInfoResponse,
            headers: Headers
        ) -> Unit,
        onError: (
            errorCode: Int
        ) -> Unit,
        onFinished: (
            throwable: Throwable
        ) -> Unit
    )

    /** ***************************************************************
     * レシート画像の登録を定義します。
     ******************************************************************
     */
    fun CafePointEntryRegist(
        scope: CoroutineScope,
        base: CafePointEntryBase,
        code: Triple<String, String, String>,
        onResponse: (
            response: CafePointEntryRegistResponse,
            headers: Headers
        ) -> Unit,
        onError: (
            errorCode: Int
        ) -> Unit,
        onFinished: (
            throwable: Throwable
        ) -> Unit
    )

    /** ***************************************************************
     * ポイントを獲得するためのレシート(画像)のアップロードを定義します。
     ******************************************************************
     */
    fun ReceiptImageFileUpload(
        scope: CoroutineScope,
        file: File,
        onResponse: (
            response: ReceiptImageFileUploadPhpResponse,
            headers: Headers
        ) -> Unit,
        onError: (
            errorCode: Int
        ) -> Unit,
        onFinished: (
            throwable: Throwable
        ) -> Unit
    )

    /** ***************************************************************
     * ポイントを獲得するためのレシート(画像)の属性や画像本体を取得を定義します。
     ******************************************************************
     */
    fun ReceiptImageDownload(
        scope: CoroutineScope,
        imgNo: String,
        onResponse: (
            response: ReceiptImageDownloadPhpResponse,
            headers: Headers
        ) -> Unit,
        onError: (
            errorCode: Int
        ) -> Unit,
        onFinished: (
            throwable: Throwable
        ) -> Unit
    )

    /** ***************************************************************
     * SetIDPWDTした結果の取得を定義します。
     ******************************************************************
     */
    fun SetIDPWDT(
        scope: CoroutineScope,
        idNo: String,
        idPwd: String,
        unFetchFlag: String,
        onResponse: (
            response: SetIDPWDTResponse,
            headers: Headers
        ) -> Unit,
        onError: (
            errorCode: Int
        ) -> Unit,
        onFinished: (
            throwable: Throwable
        ) -> Unit
    )
}
