/*
 * Holds the LscKey sent to log out and converts it to a one-entry map whose key matches the JSON
 * field name.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.logout

import com.squareup.moshi.Json

/**
 * [リクエストデータ]
 * ログアウトリクエスト
 */
data class LogoutRequest(
    @Json(name = "LscKey") private val authKey: String = "YOUR_LSC_KEY"
){
    /**
     * HTTPリクエストのペイロード情報のフィールドを [Map](字句順) に変換する。
     * @return [Map]
     */
    fun toMap(): Map<String, String> {
        return mapOf(
            "LscKey" to authKey
        )
    }

}
