/*
 * Models the receipt image download response. The image comes as base64 text in receiptImageFile
 * and is decoded once, during construction, into the transient fileBin byte array. getResponseType
 * maps the response code to a ResponseType, and its isCloseApp flag is true only for
 * ERROR_CRITICAL.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagedownloadphp

import android.util.Base64
import com.squareup.moshi.Json

/**
 * レシート画像ダウンロードレスポンス
 */
data class ReceiptImageDownloadPhpResponse(
    @Json(name = "ResponseCode") var responseCode: String,
    @Json(name = "Title") var title: String?,
    @Json(name = "Message") var message: String?,
    @Json(name = "receiptImageFile") private var receiptImageFile_base64: String?,
){
    /** 非直列化のバイナリフィールド */
    @Transient
    var fileBin: ByteArray? = null

    /**
     * 初期化処理
     */
    init {
        // The decode runs in init, so fileBin is filled as soon as the object is constructed. A
        // null field leaves fileBin null, and malformed base64 makes Base64.decode throw an
        // IllegalArgumentException.
        fileBin = if(receiptImageFile_base64 != null) Base64.decode(receiptImageFile_base64, Base64.DEFAULT) else null
    }


    /**
     * レスポンスタイプ
     * @return (レスポンスタイプ) [ResponseType] 未定義は重大エラーに分類する
     */
    fun getResponseType(): ResponseType {
        return when(responseCode){
            "000000" -> ResponseType.SUCCESS
            "010003" -> ResponseType.ERROR_CRITICAL
            "010007" -> ResponseType.FAILURE_IMAGE_SHOW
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
        /** 失敗（画像表示） */
        FAILURE_IMAGE_SHOW(isCloseApp = false),
        /** メンテナンスエラー */
        ERROR_MAINTENANCE(isCloseApp = false);
    }

    /**
     * 文字列出力
     */
    override fun toString(): String {
        return ""
    }

}
