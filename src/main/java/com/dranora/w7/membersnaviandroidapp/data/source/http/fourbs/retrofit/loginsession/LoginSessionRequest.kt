package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.loginsession

import com.squareup.moshi.Json

/**
 * ログインセッション作成API - リクエスト
 *
 * @property id アカウント
 * @property password パスワード
 * @property authKey 認証要のAPIの場合に必要
 */
data class LoginSessionRequest(
        @Json(name = "ID") var id: String,        /** アカウント */
        @Json(name = "PW") var password: String   /** パスワード */
)
{
    // 認証キー(認証要のAPIの場合に必要)
    @Json(name = "LscKey") val authKey = "YOUR_AUTH_KEY"

    /**
     * マップの生成
     *
     * @return マップ
     */
    fun toMap() : Map<String, String> =
            mapOf(
                    "ID" to id,
                    "PW" to password,
                    "LscKey" to authKey
            )
}
