/*
 * Carries the logout call's response code, title and message, and maps the code to a ResponseType
 * that callers can branch on.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.logout

import com.squareup.moshi.Json

/**
 * ログアウトレスポンス
 */
data class LogoutResponse(
    @Json(name = "ResponseCode") var responseCode: String,
    @Json(name = "Title") var title: String?,
    @Json(name = "Message") var message: String?,
) {

    /**
     * レスポンスタイプ
     * @return (レスポンスタイプ) [ResponseType] 未定義は重大エラーに分類する
     */
    fun getResponseType(): ResponseType {
        // Codes are matched as exact strings, and anything unlisted, like 010003, becomes
        // ERROR_CRITICAL: for example "010004" gives ERROR_LOGOUT and "123456" gives
        // ERROR_CRITICAL.
        return when(responseCode){
            "000000" -> ResponseType.SUCCESS
            "010003" -> ResponseType.ERROR_CRITICAL
            "010004" -> ResponseType.ERROR_LOGOUT
            "999999" -> ResponseType.ERROR_MAINTENANCE
            else ->  ResponseType.ERROR_CRITICAL
        }
    }

    /**
     * レスポンスタイプの定義マスタ
     */
    enum class ResponseType{
        /** 成功 */
        SUCCESS,
        /** ログアウトエラー */
        ERROR_LOGOUT,
        /** 重大エラー */
        ERROR_CRITICAL,
        /** メンテナンスエラー */
        ERROR_MAINTENANCE
    }

}
