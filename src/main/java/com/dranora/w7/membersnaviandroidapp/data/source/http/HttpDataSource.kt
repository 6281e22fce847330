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
import kotlinx.coroutines.CoroutineScope as y_2
import okhttp3.Headers as s_2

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
        eventLoop: y_2,
        onResponse: (
            response: AccessControl,
            releaseMutex: s_2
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
        eventLoop: y_2,
        idNo: String,
        idPwd: String,
        code: Triple<String, String, String>,
        onResponse: (
            response: LoginSessionResponse,
            releaseMutex: s_2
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
        eventLoop: y_2,
        code: Triple<String, String, String>,
        onResponse: (
            response: LogoutResponse,
            releaseMutex: s_2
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
        eventLoop: y_2,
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
            releaseMutex: s_2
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
        eventLoop: y_2,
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
            releaseMutex: s_2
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
        eventLoop: y_2,
        base: CafePointEntryBase,
        code: Triple<String, String, String>,
        onResponse: (
            response: CafePointEntryRegistResponse,
            releaseMutex: s_2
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
        eventLoop: y_2,
        file: File,
        onResponse: (
            response: ReceiptImageFileUploadPhpResponse,
            releaseMutex: s_2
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
        eventLoop: y_2,
        imgNo: String,
        onResponse: (
            response: ReceiptImageDownloadPhpResponse,
            releaseMutex: s_2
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
        eventLoop: y_2,
        idNo: String,
        idPwd: String,
        unFetchFlag: String,
        onResponse: (
            response: SetIDPWDTResponse,
            releaseMutex: s_2
        ) -> Unit,
        onError: (
            errorCode: Int
        ) -> Unit,
        onFinished: (
            throwable: Throwable
        ) -> Unit
    )
}
