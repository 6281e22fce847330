/*
 * Holds the name of the receipt image file to fetch and converts it to a one-entry file_name map
 * for the request payload.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagedownloadphp

import com.squareup.moshi.Json

/**
 * レシート画像ダウンロードリクエスト
 */
data class ReceiptImageDownloadPhpRequest(
    @Json(name = "file_name") var fileName: String,
){
    /**
     * HTTPリクエストのペイロード情報のフィールドを [Map](字句順) に変換する。
     * @return [Map]
     */
    fun toMap(): Map<String, String> {
        return mapOf(
            "file_name" to fileName
        )
    }

}
