package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryregist

import com.squareup.moshi.Json

/**
 * カフェポイント入力登録API - レスポンス
 *
 * @property responseCode レスポンスコード
 * @property title タイトル
 * @property message メッセージ
 * @property inputErrorInfoArray 入力エラー情報（配列）
 */
data class CafePointEntryRegistResponse(
        @Json(name = "ResponseCode") var responseCode: String,
        @Json(name = "Title") var title: String?,
        @Json(name = "Message") var message: String?,
        @Json(name = "inputErrorInfo") var inputErrorInfoArray: Array<inputErrorInfo>?
)
{
    /**
     * 入力エラー情報
     *
     * @property message エラーメッセージ
     */
    data class inputErrorInfo(
            @Json(name = "message") var message: String
    )

    /**
     * レスポンスコード種別
     */
    enum class ResponseType(val isCloseApp: Boolean) {
        /**
         * Only ERROR_CRITICAL sets isCloseApp to true. getResponseType also sends every unlisted
         * response code to ERROR_CRITICAL, so an unknown code reports isCloseApp as true, while
         * "010008" (ERROR_UNEXPECTED) and "999999" (ERROR_MAINTENANCE) do not.
         */
        SUCCESS(false),                         // 処理成功
        INPUT_ERROR(false),                     // 入力値エラー
        RECEIPT_DUPLICATE_INFO(false),          // レシート重複判定処理用情報
        RECEIPT_ALREADY_REGISTERED_INFO(false), // レシート登録判定処理用情報
        ERROR_CRITICAL(true),                   // 重大エラー
        ERROR_UNEXPECTED(false),                // 想定外エラー
        ERROR_MAINTENANCE(false);               // メンテナンスエラー
    }

    /**
     * レスポンスコード種別の取得
     *
     * @return レスポンスコード種別
     */
    fun getResponseType() = when (responseCode)
    {
        "000000" -> ResponseType.SUCCESS
        "c001" -> ResponseType.INPUT_ERROR
        "000101" -> ResponseType.RECEIPT_DUPLICATE_INFO
        "000102" -> ResponseType.RECEIPT_ALREADY_REGISTERED_INFO
        "010008" -> ResponseType.ERROR_UNEXPECTED
        "010003" -> ResponseType.ERROR_CRITICAL
        "999999" -> ResponseType.ERROR_MAINTENANCE
        else     -> ResponseType.ERROR_CRITICAL
    }
}
