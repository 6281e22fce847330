/*
 * Request body for the cafe point entry init call, which carries a member number, three menu codes
 * and a point start and end; toMap flattens it into string pairs under the same keys the @Json
 * annotations name.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.CafePointEntryInitInfo

import com.squareup.moshi.Json

data class CafePointEntryInitInfoRequest(
    @Json(name = "memberNo")
    var id: String,

    @Json(name = "menuCd1")
    var menuCd1: String,
    @Json(name = "menuCd2")
    var menuCd2: String,
    @Json(name = "menuCd3")
    var menuCd3: String,

    @Json(name = "pointSt")
    var pointSt: String,
    @Json(name = "pointEd")
    var pointEd: String
) {

    @Json(name = "LscKey")
    val authKey = "YOUR_LSC_KEY"

    fun toMap(): Map<String, String> {
        return mapOf(
            Pair("memberNo", id),
            Pair("LscKey", authKey),
            Pair("menuCd1", menuCd1),
            Pair("menuCd2", menuCd2),
            Pair("menuCd3", menuCd3),
            Pair("pointSt", pointSt),
            Pair("pointEd", pointEd)
        )
    }
}
