/*
 * Holds the response to the zipped receipt image upload and sorts its code into a ResponseType.
 * Only ERROR_CRITICAL sets isCloseApp, which separates it from upload failures, oversize files and
 * maintenance.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagefileuploadphp

import com.squareup.moshi.Json

/**
 * レシート画像ファイル圧縮アップロードレスポンス
 */
data class ReceiptImageFileUploadPhpResponse(
    @Json(name = "ResponseCode") var responseCode: String,
    @Json(name = "Title") var title: String?,
    @Json(name = "Message") var message: String?
){

    /**
     * レスポンスタイプ
     * @return (レスポンスタイプ) [ResponseType] 未定義は重大エラーに分類する
     */
    fun getResponseType(): ResponseType {
        // Codes are matched as exact strings: "010005" gives FAILURE_UPLOAD and "010006" gives
        // UPLOAD_FILE_OVER. Both 010003 and any unlisted code give ERROR_CRITICAL.
        return when(responseCode){
            "000000" -> ResponseType.SUCCESS
            "010003" -> ResponseType.ERROR_CRITICAL
            "010005" -> ResponseType.FAILURE_UPLOAD
            "010006" -> ResponseType.UPLOAD_FILE_OVER
            "999999" -> ResponseType.ERROR_MAINTENANCE
            else ->  ResponseType.ERROR_CRITICAL
        }
    }

    /**
     * レスポンスタイプの定義マスタ
     */
    enum class ResponseType(val isCloseApp: Boolean ){
        /** 成功 */
        SUCCESS(isCloseApp = false),
        /** 重大エラー */
        ERROR_CRITICAL(isCloseApp = true),
        /** アップロード失敗 */
        FAILURE_UPLOAD(isCloseApp = false),
        /** ファイルオーバー */
        UPLOAD_FILE_OVER(isCloseApp = false),
        /** メンテナンスエラー */
        ERROR_MAINTENANCE(isCloseApp = false);
    }

    /**
     * Prints the three constructor fields in their declared order.
     */
    override fun toString(): String {
        return "ReceiptImageFileUploadPhpResponse(responseCode=$responseCode, title=$title, message=$message)"
    }
}
