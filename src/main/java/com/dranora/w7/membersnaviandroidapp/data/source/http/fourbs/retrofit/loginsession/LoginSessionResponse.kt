package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.loginsession

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase
import com.squareup.moshi.Json

/**
 * ログインセッション作成API - レスポンス
 *
 * @property responseCode レスポンスコード
 * @property name ユーザ名
 * @property resolPoint ポイント数
 * @property infoFlg お知らせフラグ
 * @property cafeFlg カフェポイントフラグ
 * @property otherPoint 他社-ポイント
 * @property healthFlg ヘルスケアフラグ
 * @property loginFlg ログインフラグ
 * @property receiptFlg レシートフラグ
 * @property title タイトル
 * @property message メッセージ
 */
data class LoginSessionResponse(
        @Json(name = "ResponseCode") override var responseCode: String,
        @Json(name = "Name") override var name: String?,
        @Json(name = "ResolPoint") override var resolPoint: String?,
        @Json(name = "InfoFLG") override var infoFlg: String?,
        @Json(name = "CafeFLG") override var cafeFlg: String?,
        @Json(name = "OtherPoint") override var otherPoint: String?,
        @Json(name = "HealthFLG") override var healthFlg: String?,
        @Json(name = "LoginFLG") override var loginFlg: String?,
        @Json(name = "ReceiptFLG") override var receiptFlg: String?,
        @Json(name = "Title") override var title: String?,
        @Json(name = "Message") override var message: String?
) : FourbsLoginResponseBase(
        responseCode,
        name,
        resolPoint,
        infoFlg,
        cafeFlg,
        otherPoint,
        healthFlg,
        loginFlg,
        receiptFlg,
        null,
        title,
        message
)
{
    /**
     * These keys sit outside the primary constructor, so Moshi sets them after construction when
     * they are present in the JSON and leaves them null when absent. They override base-class
     * members instead of being passed to the FourbsLoginResponseBase constructor.
     */
    @Json(name = "_w_psk")
    override var cookieWpsk: String? = null

    /**
     * Same rule as cookieWpsk: this stays null unless the "_w_sk" key is in the response.
     */
    @Json(name = "_w_sk")
    override var cookieWsk: String? = null

    @Json(name = "_w_ssk")
    override var cookieWssk: String? = null
}
