/*
 * Implements the app's Fourbs HTTP calls by turning each method's arguments into a request object
 * and handing it to a FourbsServiceUtil request function. Every method follows the same path. It
 * asks the base class for a Retrofit wrapper through generateFourbsRetrofitInstance(). It then
 * calls callApi with the caller's CoroutineScope, a tag naming the method, a lambda that sends the
 * request through the wrapper's service, and three outcome callbacks. Results never come back as
 * return values: the caller learns the outcome only through onSuccess (parsed body plus response
 * Headers), onServerError (an Int) or onNetworkError (a Throwable). Five of the nine methods also
 * forward a session cookie Triple, split into its first, second and third values.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs

import android.content.Context
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.base.FourbsHttpDataSourceBase
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.FourbsServiceUtil
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.CafePointEntryBase
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.CafePointEntryInitInfo.CafePointEntryInitInfoRequest
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryinfo.CafePointEntryInfoRequest
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryinfo.CafePointEntryInfoResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryregist.CafePointEntryRegistResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.loginsession.LoginSessionRequest
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.loginsession.LoginSessionResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.logout.LogoutRequest
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.logout.LogoutResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagedownloadphp.ReceiptImageDownloadPhpRequest
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagedownloadphp.ReceiptImageDownloadPhpResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagefileuploadphp.ReceiptImageFileUploadPhpRequest
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagefileuploadphp.ReceiptImageFileUploadPhpResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt.SetIDPWDTRequest
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt.SetIDPWDTResponse
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.models.AccessControl
import kotlinx.coroutines.CoroutineScope
import okhttp3.Headers
import java.io.File

/**
 * The Context is passed to the FourbsHttpDataSourceBase constructor and also overrides the base
 * class's appContext property. This class declares no other state, so each call depends only on
 * its arguments and on what the base class provides.
 */
class FourbsHttpDataSource(
    override var appContext: Context
) : FourbsHttpDataSourceBase(
    appContext = appContext
) {
    /**
     * Sends no request body and no cookies. On success the caller receives an AccessControl model,
     * a type from the sharedpreference models package, together with the response Headers.
     */
    override fun AccessControlJson(
        scope: CoroutineScope,
        onSuccess: (AccessControl, Headers) -> Unit,
        onServerError: (Int) -> Unit,
        onNetworkError: (Throwable) -> Unit
    ) {
        TAG
        // The result of callApi is returned directly. That compiles only because callApi yields
        // Unit, which matches the method's declared return type, so callers must rely on the
        // callbacks for every outcome.
        return generateFourbsRetrofitInstance().callApi(
            scope = scope,
            tag = "AccessControlJson()",
            callApi = { fourbsRetrofitInstance ->
                FourbsServiceUtil.requestGetAccessControlJson(
                    service = fourbsRetrofitInstance.service
                )
            },
            callback = onSuccess,
            onServerError = onServerError,
            onNetworkError = onNetworkError
        )
    }

    /**
     * cookies must be ordered as (_w_sk, _w_ssk, _w_psk), because each element is sent
     * under that name. A Triple built in another order still compiles but sends each value under
     * the wrong cookie name.
     */
    override fun CafePointEntryInfo(
        scope: CoroutineScope,
        id: String,
        facilityCd: Long,
        menuCd1: String,
        menuCd2: String,
        menuCd3: String,
        pointSt: String,
        pointEd: String,
        acpNo: Long,
        sttCd: String,
        facNo: String,
        roomNo: String,
        fundCd: String,
        menuNo: String,
        menuTyp: String,
        menuCd0: String,
        tckKb: String,
        cookies: Triple<String, String, String>,
        onSuccess: (CafePointEntryInfoResponse, Headers) -> Unit,
        onServerError: (Int) -> Unit,
        onNetworkError: (Throwable) -> Unit
    ) {
        TAG
        // The sixteen request arguments are passed by position, so their order must match
        // CafePointEntryInfoRequest's constructor. Fourteen of them are Strings, so swapping two
        // of them still compiles. Note that menuCd0 comes after menuTyp here, not before menuCd1.
        return generateFourbsRetrofitInstance().callApi(
            scope = scope,
            tag = "CafePointEntryInfo()",
            callApi = { fourbsRetrofitInstance ->
                FourbsServiceUtil.requestCafePointEntryInfo(
                    service = fourbsRetrofitInstance.service,
                    request = CafePointEntryInfoRequest(
                        id,
                        facilityCd,
                        menuCd1,
                        menuCd2,
                        menuCd3,
                        pointSt,
                        pointEd,
                        acpNo,
                        sttCd,
                        facNo,
                        roomNo,
                        fundCd,
                        menuNo,
                        menuTyp,
                        menuCd0,
                        tckKb
                    ),
                    cookieWsk = cookies.first,
                    cookieWssk = cookies.second,
                    cookieWpsk = cookies.third
                )
            },
            callback = onSuccess,
            onServerError = onServerError,
            onNetworkError = onNetworkError
        )
    }

    /**
     * Builds a smaller request from six fields: id, menuCd1 to menuCd3, pointSt and pointEd.
     * Success is still reported with the same CafePointEntryInfoResponse type as
     * CafePointEntryInfo, so one success handler can serve both calls. The cookie Triple uses the
     * same first, second, third order.
     */
    override fun CafePointEntryInitInfo(
        scope: CoroutineScope,
        id: String,
        menuCd1: String,
        menuCd2: String,
        menuCd3: String,
        pointSt: String,
        pointEd: String,
        cookies: Triple<String, String, String>,
        onSuccess: (CafePointEntryInfoResponse, Headers) -> Unit,
        onServerError: (Int) -> Unit,
        onNetworkError: (Throwable) -> Unit
    ) {
        TAG
        // The request fields are passed by position in the same order as this method's parameters.
        // All six are Strings, so only the constructor's parameter order keeps them in the right
        // slots.
        return generateFourbsRetrofitInstance().callApi(
            scope = scope,
            tag = "CafePointEntryInitInfo()",
            callApi = { fourbsRetrofitInstance ->
                FourbsServiceUtil.requestCafePointEntryInitInfo(
                    service = fourbsRetrofitInstance.service,
                    request = CafePointEntryInitInfoRequest(
                        id,
                        menuCd1,
                        menuCd2,
                        menuCd3,
                        pointSt,
                        pointEd
                    ),
                    cookieWsk = cookies.first,
                    cookieWssk = cookies.second,
                    cookieWpsk = cookies.third
                )
            },
            callback = onSuccess,
            onServerError = onServerError,
            onNetworkError = onNetworkError
        )
    }

    /**
     * No request is built here. The caller supplies any CafePointEntryBase, and that object is
     * given to requestCafePointEntryRegist unchanged, so the caller alone decides which field
     * values are registered.
     */
    override fun CafePointEntryRegist(
        scope: CoroutineScope,
        cafePointEntryInfo: CafePointEntryBase,
        cookies: Triple<String, String, String>,
        onSuccess: (CafePointEntryRegistResponse, Headers) -> Unit,
        onServerError: (Int) -> Unit,
        onNetworkError: (Throwable) -> Unit
    ) {
        TAG
        // Only the request object and cookies differ from the other session calls. Scope,
        // callbacks and error routing are forwarded exactly as in CafePointEntryInfo.
        return generateFourbsRetrofitInstance().callApi(
            scope = scope,
            tag = "CafePointEntryRegist()",
            callApi = { fourbsRetrofitInstance ->
                FourbsServiceUtil.requestCafePointEntryRegist(
                    service = fourbsRetrofitInstance.service,
                    request = cafePointEntryInfo,
                    cookieWsk = cookies.first,
                    cookieWssk = cookies.second,
                    cookieWpsk = cookies.third
                )
            },
            callback = onSuccess,
            onServerError = onServerError,
            onNetworkError = onNetworkError
        )
    }

    /**
     * id and pw go in the request body. The session cookies are sent alongside them in the same
     * (_w_sk, _w_ssk, _w_psk) order as the other session calls.
     */
    override fun LoginSession(
        scope: CoroutineScope,
        id: String,
        pw: String,
        cookies: Triple<String, String, String>,
        onSuccess: (LoginSessionResponse, Headers) -> Unit,
        onServerError: (Int) -> Unit,
        onNetworkError: (Throwable) -> Unit
    ) {
        TAG
        // Named arguments map pw onto the request's password field. Reordering
        // LoginSessionRequest's constructor parameters therefore cannot silently swap id and
        // password.
        return generateFourbsRetrofitInstance().callApi(
            scope = scope,
            tag = "LoginSession()",
            callApi = { fourbsRetrofitInstance ->
                FourbsServiceUtil.requestLoginSession(
                    service = fourbsRetrofitInstance.service,
                    request = LoginSessionRequest(
                        id = id,
                        password = pw
                    ),
                    cookieWsk = cookies.first,
                    cookieWssk = cookies.second,
                    cookieWpsk = cookies.third
                )
            },
            callback = onSuccess,
            onServerError = onServerError,
            onNetworkError = onNetworkError
        )
    }

    /**
     * The request body is an empty LogoutRequest(), so the three cookie values are the only caller
     * data this call sends.
     */
    override fun Logout(
        scope: CoroutineScope,
        cookies: Triple<String, String, String>,
        onSuccess: (LogoutResponse, Headers) -> Unit,
        onServerError: (Int) -> Unit,
        onNetworkError: (Throwable) -> Unit
    ) {
        TAG
        // The tag is always the method's own name followed by parentheses. This lets each callApi
        // invocation be told apart from the other eight methods that share it.
        return generateFourbsRetrofitInstance().callApi(
            scope = scope,
            tag = "Logout()",
            callApi = { fourbsRetrofitInstance ->
                FourbsServiceUtil.requestLogout(
                    service = fourbsRetrofitInstance.service,
                    request = LogoutRequest(),
                    cookieWsk = cookies.first,
                    cookieWssk = cookies.second,
                    cookieWpsk = cookies.third
                )
            },
            callback = onSuccess,
            onServerError = onServerError,
            onNetworkError = onNetworkError
        )
    }

    /**
     * Sends only the file name, with no cookies. The downloaded result arrives wrapped in
     * ReceiptImageDownloadPhpResponse through onSuccess, and this method does not write anything
     * to disk itself.
     */
    override fun ReceiptImageDownload(
        scope: CoroutineScope,
        fileName: String,
        onSuccess: (ReceiptImageDownloadPhpResponse, Headers) -> Unit,
        onServerError: (Int) -> Unit,
        onNetworkError: (Throwable) -> Unit
    ) {
        TAG
        // The lambda receives the wrapper instance from callApi rather than capturing one. The
        // service it reads is therefore the one belonging to the instance that
        // generateFourbsRetrofitInstance() produced for this call.
        return generateFourbsRetrofitInstance().callApi(
            scope = scope,
            tag = "ReceiptImageDownload()",
            callApi = { fourbsRetrofitInstance ->
                FourbsServiceUtil.requestReceiptImageDownload(
                    service = fourbsRetrofitInstance.service,
                    request = ReceiptImageDownloadPhpRequest(
                        fileName = fileName
                    )
                )
            },
            callback = onSuccess,
            onServerError = onServerError,
            onNetworkError = onNetworkError
        )
    }

    /**
     * Takes a File rather than bytes and sends no cookies. The File is handed to
     * ReceiptImageFileUploadPhpRequest without any check here that it exists or is readable.
     */
    override fun ReceiptImageFileUpload(
        scope: CoroutineScope,
        zipFile: File,
        onSuccess: (ReceiptImageFileUploadPhpResponse, Headers) -> Unit,
        onServerError: (Int) -> Unit,
        onNetworkError: (Throwable) -> Unit
    ) {
        TAG
        // Same dispatch path as ReceiptImageDownload. Only the request type and the success
        // response type change between the two receipt image calls.
        return generateFourbsRetrofitInstance().callApi(
            scope = scope,
            tag = "ReceiptImageFileUpload()",
            callApi = { fourbsRetrofitInstance ->
                FourbsServiceUtil.requestReceiptImageFileUpload(
                    service = fourbsRetrofitInstance.service,
                    request = ReceiptImageFileUploadPhpRequest(
                        zipFile = zipFile
                    )
                )
            },
            callback = onSuccess,
            onServerError = onServerError,
            onNetworkError = onNetworkError
        )
    }

    /**
     * Sends id, pw and pushToken together in one request with no session cookies. It is one of
     * four methods here, along with AccessControlJson and the two receipt image calls, that send
     * no cookies.
     */
    override fun SetIDPWDT(
        scope: CoroutineScope,
        id: String,
        pw: String,
        pushToken: String,
        onSuccess: (SetIDPWDTResponse, Headers) -> Unit,
        onServerError: (Int) -> Unit,
        onNetworkError: (Throwable) -> Unit
    ) {
        TAG
        // Unlike the other methods, the success callback is wrapped in a lambda that forwards
        // response and headers unchanged. It therefore behaves the same as passing onSuccess
        // directly, while the server and network error callbacks are passed straight through as
        // elsewhere.
        return generateFourbsRetrofitInstance().callApi(
            scope = scope,
            tag = "SetIDPWDT()",
            callApi = { fourbsRetrofitInstance ->
                FourbsServiceUtil.requestSetIDPWDT(
                    service = fourbsRetrofitInstance.service,
                    request = SetIDPWDTRequest(
                        id = id,
                        password = pw,
                        pushToken = pushToken
                    )
                )
            },
            callback = { response: SetIDPWDTResponse, headers: Headers -> onSuccess(response, headers) },
            onServerError = onServerError,
            onNetworkError = onNetworkError
        )
        TAG
    }
}
