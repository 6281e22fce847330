/*
 * Wraps an HTTP data source for a remote server and turns each raw response into calls on typed
 * caller callbacks, keeping local state in step with the server. Requests read the stored user ID,
 * password, push token and session cookies from the shared-preference repository. After a reply,
 * selected result types parse the Set-Cookie headers and write the three session cookies back, so
 * each call sends the cookies saved by the one before it. Critical errors unsubscribe all push
 * topics, and failures on the login paths run an automatic logout that clears stored login data
 * before the caller's failure callback fires. SetIDPWDT stores the credentials that LoginSession
 * later reads, and Logout removes them.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.http

import com.dranora.w7.membersnaviandroidapp.data.source.firebase.FirebaseRepository
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.CafePointEntryBase
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryinfo.CafePointEntryInfoResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryregist.CafePointEntryRegistResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.loginsession.LoginSessionResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.logout.LogoutResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagedownloadphp.ReceiptImageDownloadPhpResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagefileuploadphp.ReceiptImageFileUploadPhpResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt.SetIDPWDTResponse
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.models.AccessControl
import kotlinx.coroutines.CoroutineScope
import okhttp3.Headers
import java.io.File

/**
 * HTTP接続部のレポジトリ
 */
class DefaultHttpRepository(
    private val fourbsHttpDataSource: HttpDataSource,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val firebaseRepository: FirebaseRepository
) : HttpRepository {

    private val TAG = "DefaultHttpRepository"

    /**
     * レスポンスヘッダーから `Triple<w_sk, w_ssk, w_psk>` の形式でCookieを抜き出す
     */
    private fun getCookieFromHeader(headers: Headers): Triple<String, String, String> {
        // Each Set-Cookie header value is handled separately; an empty header list leads to an
        // all-empty triple at the end.
        val kvString1 = headers.values("set-cookie")
        // Splits one header on ";" into attributes, then each attribute on the first "=" only, so
        // a value containing "=" stays whole. For "_w_sk=abc; path=/; HttpOnly" this gives
        // [["_w_sk","abc"],["path","/"]]: "HttpOnly" has no "=" and is dropped by the size-2
        // filter, and trimming removes the space before "path".
        val kv1 = kvString1.map {
            it.split(";")
                .map { jt -> jt.split("=", limit = 2) }
                .filter { jf -> jf.count() == 2 }
                .map { t3 -> t3.map { t4 -> t4.trim() } }
        }
        // Merges the pairs from all Set-Cookie headers into one list of name/value pairs, in
        // header order.
        val kv2 = kv1.flatten()

        // Empty string is the default for any of the three cookies the headers do not set.
        var w_sk = ""
        var w_ssk = ""
        var w_psk = ""

        // Only the exact, case-sensitive names "_w_sk", "_w_ssk" and "_w_psk" are kept; attributes
        // such as path or expires fall through. If a name appears more than once, the last
        // occurrence wins.
        kv2.forEach {
            when (it[0]) {
                "_w_sk" -> w_sk = it[1]
                "_w_ssk" -> w_ssk = it[1]
                "_w_psk" -> w_psk = it[1]
            }
        }

        // Order is fixed as (w_sk, w_ssk, w_psk); other methods pass the stored triple straight to
        // the data source, so the position of each cookie matters.
        val ret = Triple<String, String, String>(w_sk, w_ssk, w_psk)

        "getCookieFromHeader() /ret:${ret}"
        return ret
    }

    /**
     * レスポンスヘッダーのSet-Cookieパラメーターを抜き出す
     */
    private fun setCookie(callerName: String, headers: Headers) {
        // Parses the headers and persists the triple as the current session cookies, overwriting
        // earlier ones. A cookie missing from this response is stored as an empty string, so a
        // reply without any Set-Cookie header leaves ("", "", "").
        val cookies = getCookieFromHeader(headers)
        if (cookies != null) {
            sharedPreferenceRepository.putCookies(cookies)
        } else {
            "${callerName} - setCookie() Critical Error!!! Header does not contain cookie information. /headers:${headers}"
            sharedPreferenceRepository.clearCookies()
        }
    }

    /**
     * 自動ログアウト
     * @param scope コルーチンのスコープ
     * @param onFinished 完了
     */
    private fun autoLogout(scope: CoroutineScope, onFinished: () -> Unit) {
        // Logout dereferences the stored cookies with !!, so a null value is replaced with an
        // empty triple first to keep the logout request from throwing.
        if (sharedPreferenceRepository.cookies == null) {
            sharedPreferenceRepository.putCookies(Triple("", "", ""))
        }

        // Every outcome of Logout, including server and network errors, clears local login data
        // and unsubscribes push topics before its callback, and all four callbacks here route to
        // onFinished. The caller's continuation therefore runs after local cleanup once the data
        // source reports any outcome, whether or not the server accepted the logout.
        Logout(
            scope,
            { _ -> onFinished() },
            {_, _, _ -> onFinished() },
            {_ -> onFinished() },
            {_ -> onFinished() })
    }

    /**
     * Fetches access control data and caches it in preferences before handing it to onSuccess, so
     * anything reading the cached copy from inside the callback sees the new value. No cookie is
     * sent or read, and server and network errors pass straight through to the caller.
     */
    override fun AccessControlJson(
        scope: CoroutineScope,
        onSuccess: (AccessControl) -> Unit,
        onServerError: (Int) -> Unit,
        onNetworkError: (Throwable) -> Unit
    ) {
        fourbsHttpDataSource.AccessControlJson(
            scope,
            {
                response, headers ->
                    sharedPreferenceRepository.putAccessControl(response)
                    onSuccess(response)
            },
            onServerError,
            onNetworkError
        )
    }

    /**
     * Sends the entry-info query with the stored user ID and session cookies; both must already be
     * saved, since !! throws NullPointerException otherwise. SUCCESS, ERROR_UNEXPECTED and
     * ERROR_SYSTEM refresh the stored cookies from the reply, ERROR_CRITICAL unsubscribes all push
     * topics and leaves the cookies alone, and ERROR_MAINTENANCE only forwards title and message.
     */
    override fun CafePointEntryInfo(
        scope: CoroutineScope,
        cmpCd: Long,
        menuCd1: String,
        menuCd2: String,
        menuCd3: String,
        pointSt: String,
        pointEd: String,
        fcost: Long,
        sttCd: String,
        facNo: String,
        roomNo: String,
        fundCd: String,
        menuNo: String,
        menuTyp: String,
        menuCd0: String,
        tckKb: String,
        onSuccess: (CafePointEntryInfoResponse) -> Unit,
        onFailed: (CafePointEntryInfoResponse.ResponseType, String?, String?) -> Unit,
        onServerError: (Int) -> Unit,
        onNetworkError: (Throwable) -> Unit
    ) {
        fourbsHttpDataSource.CafePointEntryInfo(
            scope,
            sharedPreferenceRepository.userId!!, cmpCd, menuCd1, menuCd2, menuCd3, pointSt, pointEd,
            fcost, sttCd, facNo, roomNo, fundCd, menuNo, menuTyp, menuCd0, tckKb,
            sharedPreferenceRepository.cookies!!,
            { response, headers ->
                when (response.responseType) {
                    CafePointEntryInfoResponse.ResponseType.SUCCESS -> {
                        getCookieFromHeader(headers)
                        // Cookies are saved before onSuccess so that a request the callback starts
                        // reads the refreshed session.
                        setCookie("CafePointEntryInfo", headers)

                        onSuccess(response)
                    }
                    // A critical error drops all push topic subscriptions but does not clear
                    // stored login data or cookies here; the caller decides what follows through
                    // onFailed.
                    CafePointEntryInfoResponse.ResponseType.ERROR_CRITICAL -> {
                        firebaseRepository.unsubscribeAllTopics()
                        onFailed(CafePointEntryInfoResponse.ResponseType.ERROR_CRITICAL, response.title, response.message)
                    }
                    // Unexpected errors still carry a session, so their cookies are stored as in
                    // the success path before the failure is reported.
                    CafePointEntryInfoResponse.ResponseType.ERROR_UNEXPECTED -> {
                        getCookieFromHeader(headers)
                        setCookie("CafePointEntryInfo", headers)
                        onFailed(CafePointEntryInfoResponse.ResponseType.ERROR_UNEXPECTED, response.title, response.message)
                    }
                    CafePointEntryInfoResponse.ResponseType.ERROR_SYSTEM -> {
                        getCookieFromHeader(headers)
                        setCookie("CafePointEntryInfo", headers)
                        onFailed(CafePointEntryInfoResponse.ResponseType.ERROR_SYSTEM, response.title, response.message)
                    }
                    // Maintenance replies touch neither cookies nor topics.
                    CafePointEntryInfoResponse.ResponseType.ERROR_MAINTENANCE -> {
                        onFailed(CafePointEntryInfoResponse.ResponseType.ERROR_MAINTENANCE, response.title, response.message)
                    }
                }
            },
            onServerError, onNetworkError
        )
    }

    /**
     * Same handling as CafePointEntryInfo with a shorter parameter set; the user ID and cookies
     * must be stored beforehand.
     */
    override fun CafePointEntryInitInfo(
        scope: CoroutineScope,
        menuCd1: String,
        menuCd2: String,
        menuCd3: String,
        pointSt: String,
        pointEd: String,
        onSuccess: (CafePointEntryInfoResponse) -> Unit,
        onFailed: (CafePointEntryInfoResponse.ResponseType, String?, String?) -> Unit,
        onServerError: (Int) -> Unit,
        onNetworkError: (Throwable) -> Unit
    ) {
        fourbsHttpDataSource.CafePointEntryInitInfo(
            scope, sharedPreferenceRepository.userId!!, menuCd1, menuCd2, menuCd3, pointSt, pointEd, sharedPreferenceRepository.cookies!!,
            { response, headers ->
                when (response.responseType) {
                    CafePointEntryInfoResponse.ResponseType.SUCCESS -> {
                        getCookieFromHeader(headers)
                        setCookie("CafePointEntryInitInfo", headers)

                        onSuccess(response)
                    }
                    CafePointEntryInfoResponse.ResponseType.ERROR_CRITICAL -> {
                        firebaseRepository.unsubscribeAllTopics()
                        onFailed(CafePointEntryInfoResponse.ResponseType.ERROR_CRITICAL, response.title, response.message)
                    }
                    CafePointEntryInfoResponse.ResponseType.ERROR_UNEXPECTED,
                    CafePointEntryInfoResponse.ResponseType.ERROR_SYSTEM -> {
                        // 想定外エラー / システムエラー はクッキーを上書きする
                        getCookieFromHeader(headers)
                        setCookie("CafePointEntryInitInfo", headers)
                        // The response's own type is forwarded, so the caller can tell
                        // ERROR_UNEXPECTED from ERROR_SYSTEM even though they share this branch.
                        onFailed(response.responseType, response.title, response.message)
                    }
                    CafePointEntryInfoResponse.ResponseType.ERROR_MAINTENANCE -> {
                        onFailed(CafePointEntryInfoResponse.ResponseType.ERROR_MAINTENANCE, response.title, response.message)
                    }
                }
            },
            onServerError, onNetworkError
        )
    }

    /**
     * Registers an entry built from cafePointEntryBase, sending only the stored cookies; no user
     * ID is passed here. Results split over four caller paths: onSuccess, onInquired for the two
     * receipt notices, onInputError for validation messages, and onFailed for the rest.
     */
    override fun CafePointEntryRegist(
        scope: CoroutineScope,
        cafePointEntryBase: CafePointEntryBase,
        onSuccess: (CafePointEntryRegistResponse) -> Unit,
        onInquired: (CafePointEntryRegistResponse.ResponseType, String?, String?) -> Unit,
        onInputError: (String?) -> Unit,
        onFailed: (CafePointEntryRegistResponse.ResponseType, String?, String?) -> Unit,
        onServerError: (Int) -> Unit,
        onNetworkError: (Throwable) -> Unit
    ) {
        fourbsHttpDataSource.CafePointEntryRegist(
            scope, cafePointEntryBase, sharedPreferenceRepository.cookies!!,
            { response, headers ->
                when (response.getResponseType()) {
                    CafePointEntryRegistResponse.ResponseType.SUCCESS -> {
                        getCookieFromHeader(headers)
                        setCookie("CafePointEntryRegist", headers)

                        onSuccess(response)
                    }
                    CafePointEntryRegistResponse.ResponseType.INPUT_ERROR -> {
                        getCookieFromHeader(headers)
                        setCookie("CafePointEntryRegist", headers)

                        // Joins all input error messages with newlines, e.g. messages "A" and "B"
                        // become "A\nB". When the response has no error array, the callback
                        // receives null, and an empty array gives an empty string.
                        val sb = response.inputErrorInfoArray?.map { it.message }?.joinToString("\n")
                        onInputError(sb)
                    }
                    // Both receipt notices refresh cookies and go to onInquired rather than
                    // onFailed, with the response type telling which notice it was.
                    CafePointEntryRegistResponse.ResponseType.RECEIPT_DUPLICATE_INFO -> {
                        getCookieFromHeader(headers)
                        setCookie("CafePointEntryRegist", headers)

                        onInquired(CafePointEntryRegistResponse.ResponseType.RECEIPT_DUPLICATE_INFO, response.title, response.message)
                    }
                    CafePointEntryRegistResponse.ResponseType.RECEIPT_ALREADY_REGISTERED_INFO -> {
                        getCookieFromHeader(headers)
                        setCookie("CafePointEntryRegist", headers)

                        onInquired(CafePointEntryRegistResponse.ResponseType.RECEIPT_ALREADY_REGISTERED_INFO, response.title, response.message)
                    }
                    CafePointEntryRegistResponse.ResponseType.ERROR_UNEXPECTED -> {
                        // Cookies are stored here as in the branches above before the failure is
                        // reported.
                        setCookie("CafePointEntryRegist", headers)
                        onFailed(CafePointEntryRegistResponse.ResponseType.ERROR_UNEXPECTED, response.title, response.message)
                    }
                    CafePointEntryRegistResponse.ResponseType.ERROR_CRITICAL -> {
                        // Critical errors unsubscribe all push topics and keep the current
                        // cookies.
                        firebaseRepository.unsubscribeAllTopics()
                        onFailed(CafePointEntryRegistResponse.ResponseType.ERROR_CRITICAL, response.title, response.message)
                    }
                    CafePointEntryRegistResponse.ResponseType.ERROR_MAINTENANCE -> {
                        onFailed(CafePointEntryRegistResponse.ResponseType.ERROR_MAINTENANCE, response.title, response.message)
                    }
                }
            },
            onServerError, onNetworkError
        )
    }

    /**
     * Re-establishes the session from the stored user ID, password and cookies; all three must be
     * present or !! throws.
     */
    override fun LoginSession(
        scope: CoroutineScope,
        onSuccess: (LoginSessionResponse) -> Unit,
        onFailed: (FourbsLoginResponseBase.ResponseType, String?, String?) -> Unit,
        onServerError: (Int) -> Unit,
        onNetworkError: (Throwable) -> Unit
    ) {
        fourbsHttpDataSource.LoginSession(
            scope,
            sharedPreferenceRepository.userId!!,
            sharedPreferenceRepository.password!!,
            sharedPreferenceRepository.cookies!!,
            { response, headers ->
                when (response.responseType) {
                    FourbsLoginResponseBase.ResponseType.SUCCESS -> {
                        // A successful login replaces the stored cookies with the ones from this
                        // reply before onSuccess.
                        setCookie("LoginSession", headers)
                        onSuccess(response)
                    }
                    // Rejected credentials, login errors and critical errors each trigger
                    // autoLogout, so onFailed is called only after Logout has finished and cleared
                    // local login data. The response's title and message are captured in the
                    // lambda for that later call.
                    FourbsLoginResponseBase.ResponseType.NOTFOUND_USER_ID_OR_PASSWORD -> {
                        autoLogout(scope) {
                            onFailed(FourbsLoginResponseBase.ResponseType.NOTFOUND_USER_ID_OR_PASSWORD, response.title, response.message)
                        }
                    }
                    FourbsLoginResponseBase.ResponseType.ERROR_LOGIN -> {
                        autoLogout(scope) {
                            onFailed(FourbsLoginResponseBase.ResponseType.ERROR_LOGIN, response.title, response.message)
                        }
                    }
                    FourbsLoginResponseBase.ResponseType.ERROR_CRITICAL -> {
                        autoLogout(scope) {
                            onFailed(FourbsLoginResponseBase.ResponseType.ERROR_CRITICAL, response.title, response.message)
                        }
                    }
                    FourbsLoginResponseBase.ResponseType.ERROR_MAINTENANCE -> {
                        // Maintenance reports failure without logging out, so stored credentials
                        // remain for a later retry.
                        onFailed(FourbsLoginResponseBase.ResponseType.ERROR_MAINTENANCE, response.title, response.message)
                    }
                }
            },
            { errorCode: Int ->
                autoLogout(scope) {
                    // An HTTP server error also logs out before onServerError, while a network
                    // error goes straight to onNetworkError without a logout, leaving stored data
                    // intact.
                    onServerError(errorCode)
                }
            },
            onNetworkError
        )
    }

    /**
     * Sends a logout with the stored cookies, which must not be null. Whatever the result,
     * including server and network errors, push topics are unsubscribed and all stored login data
     * is cleared before the matching callback, so callers see reset local state when any callback
     * runs.
     */
    override fun Logout(
        scope: CoroutineScope,
        onSuccess: (LogoutResponse) -> Unit,
        onFailed: (LogoutResponse.ResponseType, String?, String?) -> Unit,
        onServerError: (Int) -> Unit,
        onNetworkError: (Throwable) -> Unit
    ) {
        fourbsHttpDataSource.Logout(
            scope,
            sharedPreferenceRepository.cookies!!,
            { response, headers ->
                when (response.getResponseType()) {
                    LogoutResponse.ResponseType.SUCCESS -> {
                        firebaseRepository.unsubscribeAllTopics()
                        sharedPreferenceRepository.clearAllLoginData()

                        onSuccess(response)
                    }
                    LogoutResponse.ResponseType.ERROR_LOGOUT -> {
                        firebaseRepository.unsubscribeAllTopics()
                        sharedPreferenceRepository.clearAllLoginData()

                        onFailed(LogoutResponse.ResponseType.ERROR_LOGOUT, response.title, response.message)
                    }
                    LogoutResponse.ResponseType.ERROR_CRITICAL -> {
                        firebaseRepository.unsubscribeAllTopics()
                        sharedPreferenceRepository.clearAllLoginData()

                        onFailed(LogoutResponse.ResponseType.ERROR_CRITICAL, response.title, response.message)
                    }
                    LogoutResponse.ResponseType.ERROR_MAINTENANCE -> {
                        firebaseRepository.unsubscribeAllTopics()
                        sharedPreferenceRepository.clearAllLoginData()

                        onFailed(LogoutResponse.ResponseType.ERROR_MAINTENANCE, response.title, response.message)
                    }
                }
            },
            {
                // Cleanup also runs on transport failures, so a logout that never reached the
                // server still signs the device out locally.
                firebaseRepository.unsubscribeAllTopics()
                sharedPreferenceRepository.clearAllLoginData()

                onServerError(it)
            },
            {
                firebaseRepository.unsubscribeAllTopics()
                sharedPreferenceRepository.clearAllLoginData()

                onNetworkError(it)
            }
        )
    }

    /**
     * Downloads the receipt image named fileName without sending cookies or touching stored
     * session data. Only ERROR_CRITICAL has a side effect, unsubscribing all push topics.
     */
    override fun ReceiptImageDownload(
        scope: CoroutineScope,
        fileName: String,
        onSuccess: (ReceiptImageDownloadPhpResponse) -> Unit,
        onFailed: (ReceiptImageDownloadPhpResponse.ResponseType, String?, String?) -> Unit,
        onServerError: (Int) -> Unit,
        onNetworkError: (Throwable) -> Unit
    ) {
        fourbsHttpDataSource.ReceiptImageDownload(
            scope,
            fileName,
            { response, headers ->
                when (response.getResponseType()) {
                    ReceiptImageDownloadPhpResponse.ResponseType.SUCCESS -> {
                        onSuccess(response)
                    }
                    // FAILURE_IMAGE_SHOW is a plain failure with no cookie or topic change.
                    ReceiptImageDownloadPhpResponse.ResponseType.FAILURE_IMAGE_SHOW -> {
                        onFailed(ReceiptImageDownloadPhpResponse.ResponseType.FAILURE_IMAGE_SHOW, response.title, response.message)
                    }
                    ReceiptImageDownloadPhpResponse.ResponseType.ERROR_CRITICAL -> {
                        firebaseRepository.unsubscribeAllTopics()
                        onFailed(ReceiptImageDownloadPhpResponse.ResponseType.ERROR_CRITICAL, response.title, response.message)
                    }
                    ReceiptImageDownloadPhpResponse.ResponseType.ERROR_MAINTENANCE -> {
                        onFailed(ReceiptImageDownloadPhpResponse.ResponseType.ERROR_MAINTENANCE, response.title, response.message)
                    }
                }
            },
            { errorCode: Int ->
                onServerError(errorCode)
            },
            onNetworkError
        )
    }

    /**
     * Uploads zipFile without cookies or stored session data, following the same pattern as the
     * download. FAILURE_UPLOAD and UPLOAD_FILE_OVER are reported separately through onFailed with
     * their own types, and only ERROR_CRITICAL unsubscribes topics.
     */
    override fun ReceiptImageFileUpload(
        scope: CoroutineScope,
        zipFile: File,
        onSuccess: (ReceiptImageFileUploadPhpResponse) -> Unit,
        onFailed: (ReceiptImageFileUploadPhpResponse.ResponseType, String?, String?) -> Unit,
        onServerError: (Int) -> Unit,
        onNetworkError: (Throwable) -> Unit
    ) {
        fourbsHttpDataSource.ReceiptImageFileUpload(
            scope,
            zipFile,
            { response, headers ->
                when (response.getResponseType()) {
                    ReceiptImageFileUploadPhpResponse.ResponseType.SUCCESS -> {
                        onSuccess(response)
                    }
                    ReceiptImageFileUploadPhpResponse.ResponseType.FAILURE_UPLOAD -> {
                        onFailed(ReceiptImageFileUploadPhpResponse.ResponseType.FAILURE_UPLOAD, response.title, response.message)
                    }
                    ReceiptImageFileUploadPhpResponse.ResponseType.UPLOAD_FILE_OVER -> {
                        onFailed(ReceiptImageFileUploadPhpResponse.ResponseType.UPLOAD_FILE_OVER, response.title, response.message)
                    }
                    ReceiptImageFileUploadPhpResponse.ResponseType.ERROR_CRITICAL -> {
                        firebaseRepository.unsubscribeAllTopics()
                        onFailed(ReceiptImageFileUploadPhpResponse.ResponseType.ERROR_CRITICAL, response.title, response.message)
                    }
                    ReceiptImageFileUploadPhpResponse.ResponseType.ERROR_MAINTENANCE -> {
                        onFailed(ReceiptImageFileUploadPhpResponse.ResponseType.ERROR_MAINTENANCE, response.title, response.message)
                    }
                }
            },
            { errorCode: Int ->
                onServerError(errorCode)
            },
            onNetworkError
        )
    }

    /**
     * Logs in with id and pw plus the stored push token, which must be present or !! throws. On
     * success it decides what to persist, refreshes cookies and autocomplete data, and sets push
     * topic subscriptions from omit. Every failure type, maintenance included, runs autoLogout
     * before onFailed, unlike LoginSession.
     */
    override fun SetIDPWDT(
        scope: CoroutineScope,
        id: String,
        pw: String,
        omit: Boolean,
        onSuccess: (SetIDPWDTResponse) -> Unit,
        onFailed: (FourbsLoginResponseBase.ResponseType, String?, String?) -> Unit,
        onServerError: (Int) -> Unit,
        onNetworkError: (Throwable) -> Unit
    ) {
        fourbsHttpDataSource.SetIDPWDT(
            scope,
            id,
            pw,
            sharedPreferenceRepository.pushToken!!,
            { response, headers ->
                when (response.responseType) {
                    FourbsLoginResponseBase.ResponseType.SUCCESS -> {
                        // loginFlg が "2" の場合はログイン情報を保存せずにクリアする
                        if (response.loginFlg != "2") {
                            // Credentials, the omit flag and a backup of the login response are
                            // saved only in this branch; these are the values LoginSession later
                            // reads.
                            sharedPreferenceRepository.putUserId(id)
                            sharedPreferenceRepository.putPassword(pw)
                            sharedPreferenceRepository.putOmitTheInput(omit)

                            // exportAsList turns the response into a list that is stored as backup
                            // login data.
                            val bakData = FourbsLoginResponseBase.exportAsList(response)
                            sharedPreferenceRepository.putLoginBackupData(bakData)
                        } else {
                            sharedPreferenceRepository.clearAllLoginData()
                        }
                        // Cookies are written after both branches, so a reply with loginFlg "2"
                        // still leaves this response's cookies stored after the clear.
                        setCookie("SetIDPWDT", headers)

                        // The id/password pair is saved for autocomplete in both branches,
                        // including when loginFlg is "2".
                        val ret = Pair<String, String>(id, pw)
                        sharedPreferenceRepository.putAutoCompleteData(ret)

                        // Topic subscriptions follow omit: with omit true and pushInfo present,
                        // the topics change to pushInfo; in every other case, omit false or
                        // pushInfo null, all topics are unsubscribed.
                        val pushInfo = response.pushInfo
                        if (pushInfo != null) {
                            if (omit) {
                                firebaseRepository.onChangeTopics(pushInfo)
                            } else {
                                "SetIDPWDT() dropped PushInfo. /omit:${omit}"
                                // 自動ログインフラグが立てられたときのみ、トピック情報を購読対象として登録
                                firebaseRepository.unsubscribeAllTopics()
                            }
                        } else {
                            firebaseRepository.unsubscribeAllTopics()
                        }

                        // onSuccess runs after all preference writes and topic changes above.
                        onSuccess(response)
                    }
                    FourbsLoginResponseBase.ResponseType.NOTFOUND_USER_ID_OR_PASSWORD -> {
                        autoLogout(scope) {
                            onFailed(FourbsLoginResponseBase.ResponseType.NOTFOUND_USER_ID_OR_PASSWORD, response.title, response.message)
                        }
                    }
                    FourbsLoginResponseBase.ResponseType.ERROR_LOGIN -> {
                        autoLogout(scope) {
                            onFailed(FourbsLoginResponseBase.ResponseType.ERROR_LOGIN, response.title, response.message)
                        }
                    }
                    FourbsLoginResponseBase.ResponseType.ERROR_CRITICAL -> {
                        autoLogout(scope) {
                            onFailed(FourbsLoginResponseBase.ResponseType.ERROR_CRITICAL, response.title, response.message)
                        }
                    }
                    FourbsLoginResponseBase.ResponseType.ERROR_MAINTENANCE -> {
                        // Unlike LoginSession, maintenance here also logs out before reporting.
                        autoLogout(scope) {
                            onFailed(FourbsLoginResponseBase.ResponseType.ERROR_MAINTENANCE, response.title, response.message)
                        }
                    }
                }
            },
            { errorCode: Int ->
                autoLogout(scope) {
                    // Server errors log out first; network errors pass through unchanged without a
                    // logout.
                    onServerError(errorCode)
                }
            },
            onNetworkError
        )
    }
}
