package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.receiptimagefileuploadphp

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * レシート画像ファイル圧縮アップロードリクエスト
 */
data class ReceiptImageFileUploadPhpRequest(
    var zipFile: File,
){

    /**
     * HTTPリクエストのペイロード情報のフィールドを [MultipartBody.Part] に変換する。
     * @return [MultipartBody.Part]
     */
    fun toPart(): MultipartBody.Part {
        // The form field name "zipFile" is what the server reads. asRequestBody reads the file
        // only when the body is written, so the file must still exist when the request is sent.
        val builder = MultipartBody.Builder()

        // Append parts to the multipart body.
        builder.addFormDataPart("zipFile", zipFile.name, zipFile.asRequestBody(MultipartBody.FORM))

        // Create the multipart part.
        val multipart: MultipartBody = builder.build()
        // Exactly one part was added, so index 0 is always that part.
        return multipart.parts[0]
    }

}
