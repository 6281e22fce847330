/*
 * Receives the reply to the ID/password/token request. The login fields are passed on to
 * FourbsLoginResponseBase, and a list of push info strings is kept here. Moshi matches each JSON
 * key by its @Json name. The init block then replaces two missing flags with defaults once the
 * object is built.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase
import com.squareup.moshi.Json as ApiField

data class SetIDPWDTResponse(
        @ApiField(name="ResponseCode")
        override var responseCode: String,
        @ApiField(name="Name")
        override var name: String?,
        @ApiField(name="ResolPoint")
        override var resolPoint: String?,
        @ApiField(name="InfoFLG")
        override var infoFlg: String?,
        @ApiField(name="CafeFLG")
        override var cafeFlg: String?,
        @ApiField(name="OtherPoint")
        override var otherPoint: String?,
        @ApiField(name="HealthFLG")
        override var healthFlg: String?,
        @ApiField(name="LoginFLG")
        override var loginFlg: String?,
        @ApiField(name="ReceiptFLG")
        override var receiptFlg: String?,
        @ApiField(name="DefiInfoFLG")
        override var defiInfoFlg: String?,
        @ApiField(name="Title")
        override var title: String?,
        @ApiField(name="Message")
        override var message: String?,

        @ApiField(name="PushInfo") var pushInfo: List<String>?
) : FourbsLoginResponseBase(responseCode, name, resolPoint, infoFlg, cafeFlg, otherPoint, healthFlg, loginFlg, receiptFlg, defiInfoFlg, title, message) {

    /**
     * Only DefiInfoFLG and ReceiptFLG get a default of "0". The other nullable fields stay null
     * when the reply omits them.
     */
    init {

        if (defiInfoFlg == null) {
            // For example, a reply without DefiInfoFLG ends with defiInfoFlg = "0". A value that
            // is present is kept, even if it is an empty string.
            defiInfoFlg = "0"
        }

        if (receiptFlg == null) {
            receiptFlg = "0"
        }
    }
}
