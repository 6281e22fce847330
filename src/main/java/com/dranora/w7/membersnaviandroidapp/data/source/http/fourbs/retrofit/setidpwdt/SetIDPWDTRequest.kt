/*
 * Builds the request that sets a login ID, password and push device token. The fixed OS and LscKey
 * values are sent along with them, either as a Moshi-mapped JSON body or as a string map.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt

import com.squareup.moshi.Json as ApiField

data class SetIDPWDTRequest(
        @ApiField(name="ID") var id: String,
        @ApiField(name="PW") var password: String,
        @ApiField(name="DeviceToken") var pushToken: String) {
    /**
     * Declared in the body, not the constructor, so data-class equals, hashCode, copy and toString
     * ignore these constants.
     */
    @ApiField(name="OS") val os = "1"
    @ApiField(name="LscKey") val authKey = "YOUR_LSC_KEY"

    fun toMap(): Map<String, String> {
        return mapOf("ID" to id,
                "PW" to password,
                "DeviceToken" to pushToken,
                "OS" to os,
                "LscKey" to authKey)
    }
}
