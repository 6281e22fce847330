/*
 * Declares the Retrofit endpoints for one HTTP backend: an access-control JSON fetch, login and
 * logout, the SetIDPWDT form post, cafe point entry lookup and registration, and receipt image
 * upload and download. Every path is relative, so Retrofit resolves it against the base URL of
 * whichever Retrofit instance builds this interface. Each call suspends and returns a Response, so
 * a non-2xx reply does not throw; callers check the status and body themselves. Most endpoints
 * come in seven overloads that differ only in which of three session keys (wsk, wssk, wpsk) they
 * send. The caller picks the overload that matches the keys it holds, and no overload sends none
 * of them.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryinfo.CafePointEntryInfoResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryregist.CafePointEntryRegistResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.loginsession.LoginSessionResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.logout.LogoutResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagedownloadphp.ReceiptImageDownloadPhpResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagefileuploadphp.ReceiptImageFileUploadPhpResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt.SetIDPWDTResponse
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.models.AccessControl
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

interface FourbsService {

    // ----------------------------------------------
    // アクセス制限関連
    // ----------------------------------------------

    /** アクセス制限 */
    @GET("json/v4/AccessControl.json")
    suspend fun AccessControlJson_V4(@Query("_w_dev_cd") _w_dev_cd: String = "sp"): Response<AccessControl>

    // ----------------------------------------------
    // ログイン・ログアウト関連
    // ----------------------------------------------

    /** ログイン */
    @FormUrlEncoded
    @POST("appapi/v3/LoginSession")
    suspend fun LoginSession_V3(
        @Header("Cookie") cookieWsk: String,
        @Header("Cookie") cookieWssk: String,
        @Header("Cookie") cookieWpsk: String,
        @FieldMap fieldMap: Map<String, String>
    ): Response<LoginSessionResponse>
    /**
     * Same login post without the wsk Cookie line, for a caller holding only wssk and wpsk. The
     * entries in fieldMap become form-encoded body fields.
     */
    @FormUrlEncoded
    @POST("appapi/v3/LoginSession")
    suspend fun LoginSessionNotWsk_V3(
        @Header("Cookie") cookieWssk: String,
        @Header("Cookie") cookieWpsk: String,
        @FieldMap fieldMap: Map<String, String>
    ): Response<LoginSessionResponse>
    /**
     * Drops the wssk Cookie line. The two remaining headers are added in parameter order, wsk and
     * then wpsk.
     */
    @FormUrlEncoded
    @POST("appapi/v3/LoginSession")
    suspend fun LoginSessionNotWssk_V3(
        @Header("Cookie") cookieWsk: String,
        @Header("Cookie") cookieWpsk: String,
        @FieldMap fieldMap: Map<String, String>
    ): Response<LoginSessionResponse>
    /**
     * Drops wpsk and sends wsk and wssk as two separate Cookie lines.
     */
    @FormUrlEncoded
    @POST("appapi/v3/LoginSession")
    suspend fun LoginSessionNotWpsk_V3(
        @Header("Cookie") cookieWsk: String,
        @Header("Cookie") cookieWssk: String,
        @FieldMap fieldMap: Map<String, String>
    ): Response<LoginSessionResponse>
    /**
     * Sends only the wsk Cookie line, for when neither wssk nor wpsk is held.
     */
    @FormUrlEncoded
    @POST("appapi/v3/LoginSession")
    suspend fun LoginSessionNotWsskWpsk_V3(
        @Header("Cookie") cookieWsk: String,
        @FieldMap fieldMap: Map<String, String>
    ): Response<LoginSessionResponse>
    /**
     * Sends only the wssk Cookie line, for when neither wsk nor wpsk is held.
     */
    @FormUrlEncoded
    @POST("appapi/v3/LoginSession")
    suspend fun LoginSessionNotWskWpsk_V3(
        @Header("Cookie") cookieWssk: String,
        @FieldMap fieldMap: Map<String, String>
    ): Response<LoginSessionResponse>
    /**
     * Sends only the wpsk Cookie line, for when neither wsk nor wssk is held.
     */
    @FormUrlEncoded
    @POST("appapi/v3/LoginSession")
    suspend fun LoginSessionNotWskWssk_V3(
        @Header("Cookie") cookieWpsk: String,
        @FieldMap fieldMap: Map<String, String>
    ): Response<LoginSessionResponse>

    /** ログアウト */
    @FormUrlEncoded
    @POST("appapi/v3/Logout")
    suspend fun Logout_V3(
        @Header("_w_sk") cookieWsk: String,
        @Header("_w_ssk") cookieWssk: String,
        @Header("_w_psk") cookieWpsk: String,
        @FieldMap fieldMap: Map<String, String>
    ): Response<LogoutResponse>
    /**
     * Logout differs from the Cookie-based groups because each key goes in its own header named
     * _w_sk, _w_ssk or _w_psk. The parameters are still named cookie, but their values are not
     * sent as Cookie lines. This overload omits _w_sk.
     */
    @FormUrlEncoded
    @POST("appapi/v3/Logout")
    suspend fun LogoutNotWsk_V3(
        @Header("_w_ssk") cookieWssk: String,
        @Header("_w_psk") cookieWpsk: String,
        @FieldMap fieldMap: Map<String, String>
    ): Response<LogoutResponse>
    /**
     * Omits the _w_ssk header and sends _w_sk and _w_psk with the form fields.
     */
    @FormUrlEncoded
    @POST("appapi/v3/Logout")
    suspend fun LogoutNotWssk_V3(
        @Header("_w_sk") cookieWsk: String,
        @Header("_w_psk") cookieWpsk: String,
        @FieldMap fieldMap: Map<String, String>
    ): Response<LogoutResponse>
    /**
     * Omits the _w_psk header and sends _w_sk and _w_ssk with the form fields.
     */
    @FormUrlEncoded
    @POST("appapi/v3/Logout")
    suspend fun LogoutNotWpsk_V3(
        @Header("_w_sk") cookieWsk: String,
        @Header("_w_ssk") cookieWssk: String,
        @FieldMap fieldMap: Map<String, String>
    ): Response<LogoutResponse>
    /**
     * Sends only the _w_sk header alongside fieldMap.
     */
    @FormUrlEncoded
    @POST("appapi/v3/Logout")
    suspend fun LogoutNotWsskWpsk_V3(
        @Header("_w_sk") cookieWsk: String,
        @FieldMap fieldMap: Map<String, String>
    ): Response<LogoutResponse>
    /**
     * Sends only the _w_ssk header alongside fieldMap.
     */
    @FormUrlEncoded
    @POST("appapi/v3/Logout")
    suspend fun LogoutNotWskWpsk_V3(
        @Header("_w_ssk") cookieWssk: String,
        @FieldMap fieldMap: Map<String, String>
    ): Response<LogoutResponse>
    /**
     * Sends only the _w_psk header. The SetIDPWDT post that follows sends form fields alone, with
     * no session header or cookie.
     */
    @FormUrlEncoded
    @POST("appapi/v3/Logout")
    suspend fun LogoutNotWskWssk_V3(
        @Header("_w_psk") cookieWpsk: String,
        @FieldMap fieldMap: Map<String, String>
    ): Response<LogoutResponse>

    /** ログイン、認証キー修正 */
    @FormUrlEncoded
    @POST("appapi/v3/SetIDPWDT")
    suspend fun SetIDPWDT_V3(
        @FieldMap fieldMap: Map<String, String>
    ): Response<SetIDPWDTResponse>

    // ----------------------------------------------
    // カフェポイント関連
    // ----------------------------------------------

    /** カフェポイント登録内容確認 */
    @GET("appapi/v3/mypage/cafe-point/entry/info")
    suspend fun CafePointEntryInfo_V3(
        @Header("Cookie") cookieWsk: String,
        @Header("Cookie") cookieWssk: String,
        @Header("Cookie") cookieWpsk: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<CafePointEntryInfoResponse>
    /**
     * Info lookup is a GET, so queryMap entries are appended to the URL as query parameters, which
     * Retrofit URL-encodes. This overload omits the wsk Cookie line.
     */
    @GET("appapi/v3/mypage/cafe-point/entry/info")
    suspend fun CafePointEntryInfoNotWsk_V3(
        @Header("Cookie") cookieWssk: String,
        @Header("Cookie") cookieWpsk: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<CafePointEntryInfoResponse>
    /**
     * Omits the wssk Cookie line and keeps wsk and wpsk.
     */
    @GET("appapi/v3/mypage/cafe-point/entry/info")
    suspend fun CafePointEntryInfoNotWssk_V3(
        @Header("Cookie") cookieWsk: String,
        @Header("Cookie") cookieWpsk: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<CafePointEntryInfoResponse>
    /**
     * Omits the wpsk Cookie line and keeps wsk and wssk.
     */
    @GET("appapi/v3/mypage/cafe-point/entry/info")
    suspend fun CafePointEntryInfoNotWpsk_V3(
        @Header("Cookie") cookieWsk: String,
        @Header("Cookie") cookieWssk: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<CafePointEntryInfoResponse>
    /**
     * Only the wsk Cookie line plus the query parameters.
     */
    @GET("appapi/v3/mypage/cafe-point/entry/info")
    suspend fun CafePointEntryInfoNotWsskWpsk_V3(
        @Header("Cookie") cookieWsk: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<CafePointEntryInfoResponse>
    /**
     * Only the wssk Cookie line plus the query parameters.
     */
    @GET("appapi/v3/mypage/cafe-point/entry/info")
    suspend fun CafePointEntryInfoNotWskWpsk_V3(
        @Header("Cookie") cookieWssk: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<CafePointEntryInfoResponse>
    /**
     * Only the wpsk Cookie line plus the query parameters.
     */
    @GET("appapi/v3/mypage/cafe-point/entry/info")
    suspend fun CafePointEntryInfoNotWskWssk_V3(
        @Header("Cookie") cookieWpsk: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<CafePointEntryInfoResponse>

    /** カフェポイント登録内容初期確認 */
    @GET("appapi/v3/mypage/cafe-point/entry/init-info")
    suspend fun CafePointEntryInitInfo_V3(
        @Header("Cookie") cookieWsk: String,
        @Header("Cookie") cookieWssk: String,
        @Header("Cookie") cookieWpsk: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<CafePointEntryInfoResponse>
    /**
     * init-info is parsed into the same CafePointEntryInfoResponse type as info, so both replies
     * must fit that one model. This overload omits wsk.
     */
    @GET("appapi/v3/mypage/cafe-point/entry/init-info")
    suspend fun CafePointEntryInitInfoNotWsk_V3(
        @Header("Cookie") cookieWssk: String,
        @Header("Cookie") cookieWpsk: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<CafePointEntryInfoResponse>
    /**
     * Omits the wssk Cookie line for the init-info lookup.
     */
    @GET("appapi/v3/mypage/cafe-point/entry/init-info")
    suspend fun CafePointEntryInitInfoNotWssk_V3(
        @Header("Cookie") cookieWsk: String,
        @Header("Cookie") cookieWpsk: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<CafePointEntryInfoResponse>
    /**
     * Omits the wpsk Cookie line for the init-info lookup.
     */
    @GET("appapi/v3/mypage/cafe-point/entry/init-info")
    suspend fun CafePointEntryInitInfoNotWpsk_V3(
        @Header("Cookie") cookieWsk: String,
        @Header("Cookie") cookieWssk: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<CafePointEntryInfoResponse>
    /**
     * Init-info lookup with only the wsk Cookie line.
     */
    @GET("appapi/v3/mypage/cafe-point/entry/init-info")
    suspend fun CafePointEntryInitInfoNotWsskWpsk_V3(
        @Header("Cookie") cookieWsk: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<CafePointEntryInfoResponse>
    /**
     * Init-info lookup with only the wssk Cookie line.
     */
    @GET("appapi/v3/mypage/cafe-point/entry/init-info")
    suspend fun CafePointEntryInitInfoNotWskWpsk_V3(
        @Header("Cookie") cookieWssk: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<CafePointEntryInfoResponse>
    /**
     * Init-info lookup with only the wpsk Cookie line.
     */
    @GET("appapi/v3/mypage/cafe-point/entry/init-info")
    suspend fun CafePointEntryInitInfoNotWskWssk_V3(
        @Header("Cookie") cookieWpsk: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<CafePointEntryInfoResponse>

    /** カフェポイント登録 */
    @FormUrlEncoded
    @POST("appapi/v3/cafe-point/entry/regist")
    suspend fun CafePointEntryRegist_V3(
        @Header("Cookie") cookieWsk: String,
        @Header("Cookie") cookieWssk: String,
        @Header("Cookie") cookieWpsk: String,
        @FieldMap fieldMap: Map<String, String>
    ): Response<CafePointEntryRegistResponse>
    /**
     * Registration posts form fields to cafe-point/entry/regist, which, unlike the two lookups, is
     * not under the mypage prefix. Its reply is parsed into CafePointEntryRegistResponse. This
     * overload omits wsk.
     */
    @FormUrlEncoded
    @POST("appapi/v3/cafe-point/entry/regist")
    suspend fun CafePointEntryRegistNotWsk_V3(
        @Header("Cookie") cookieWssk: String,
        @Header("Cookie") cookieWpsk: String,
        @FieldMap fieldMap: Map<String, String>
    ): Response<CafePointEntryRegistResponse>
    /**
     * Registration without the wssk Cookie line, sending wsk and then wpsk.
     */
    @FormUrlEncoded
    @POST("appapi/v3/cafe-point/entry/regist")
    suspend fun CafePointEntryRegistNotWssk_V3(
        @Header("Cookie") cookieWsk: String,
        @Header("Cookie") cookieWpsk: String,
        @FieldMap fieldMap: Map<String, String>
    ): Response<CafePointEntryRegistResponse>
    /**
     * Registration without the wpsk Cookie line, sending wsk and then wssk.
     */
    @FormUrlEncoded
    @POST("appapi/v3/cafe-point/entry/regist")
    suspend fun CafePointEntryRegistNotWpsk_V3(
        @Header("Cookie") cookieWsk: String,
        @Header("Cookie") cookieWssk: String,
        @FieldMap fieldMap: Map<String, String>
    ): Response<CafePointEntryRegistResponse>
    /**
     * Registration with only the wsk Cookie line.
     */
    @FormUrlEncoded
    @POST("appapi/v3/cafe-point/entry/regist")
    suspend fun CafePointEntryRegistNotWsskWpsk_V3(
        @Header("Cookie") cookieWsk: String,
        @FieldMap fieldMap: Map<String, String>
    ): Response<CafePointEntryRegistResponse>
    /**
     * Registration with only the wssk Cookie line.
     */
    @FormUrlEncoded
    @POST("appapi/v3/cafe-point/entry/regist")
    suspend fun CafePointEntryRegistNotWskWpsk_V3(
        @Header("Cookie") cookieWssk: String,
        @FieldMap fieldMap: Map<String, String>
    ): Response<CafePointEntryRegistResponse>
    @FormUrlEncoded
    @POST("appapi/v3/cafe-point/entry/regist")
    suspend fun CafePointEntryRegistNotWskWssk_V3(
        @Header("Cookie") cookieWpsk: String,
        @FieldMap fieldMap: Map<String, String>
    ): Response<CafePointEntryRegistResponse>

    /** レシート画像ファイルアップロード */
    @Multipart
    @POST("php/ReceiptImageFileUpload.php")
    suspend fun ReceiptImageFileUpload(
        @Part file: MultipartBody.Part
    ): Response<ReceiptImageFileUploadPhpResponse>

    /** レシート画像ダウンロード */
    @GET("php/ReceiptImageDownload.php")
    @Streaming
    suspend fun ReceiptImageDownload(
        @QueryMap queryMap: Map<String, String>
    ): Response<ReceiptImageDownloadPhpResponse>
}
