/*
 * Describes a receipt record that Moshi maps to and from JSON, with each property bound to the key
 * in its @Json annotation. Images and users nest as arrays of the inner imgFileName and user
 * types. The status property is a plain String, and nothing here converts it to rcptStatus.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Only rcptNo lacks a default, so it must be passed explicitly, and every other property starts as
 * null.
 */
data class rcptForm(
    @Json(name = "rcptNo")
    var rcptNo: String?,
    @Json(name = "rcptImgList")
    var rcptImgList: Array<imgFileName>? = null,
    @Json(name = "rcptAddress")
    var rcptAddress: String? = null,
    @Json(name = "rcptDate")
    var rcptDate: String? = null,
    @Json(name = "usedDate")
    var usedDate: String? = null,
    @Json(name = "recieptAmount")
    var recieptAmount: String? = null,
    @Json(name = "pointAmount")
    var pointAmount: BigDecimal? = null,
    @Json(name = "rcptIssuer")
    var rcptIssuer: String? = null,
    @Json(name = "however")
    var however: String? = null,
    @Json(name = "evidenceImgList")
    var evidenceImgList: Array<imgFileName>? = null,
    @Json(name = "usedCount")
    var usedCount: String? = null,
    @Json(name = "userList")
    var userList: Array<user>? = null,
    @Json(name = "remarks")
    var remarks: String? = null,
    @Json(name = "status")
    var status: String? = null,
    @Json(name = "incompleteInfo")
    var incompleteInfo: String? = null,
) {
    /**
     * Being declared in the body, it is left out of the generated equals, hashCode, copy and
     * toString.
     */
    var isNewData: Boolean? = false

    /**
     * The ids run "1" to "6" in declaration order, so SendBack (ordinal 3) has id "4".
     */
    enum class rcptStatus(val id: String?) {
        Applying("1"),
        Reapplying("2"),
        Approved("3"),
        SendBack("4"),
        Canceled_Web("5"),
        Canceled_Rep("6"),
    }

    data class imgFileName(
        @Json(name = "imgFileName")
        var name: String? = null
    ) {
    }

    data class user(
        @Json(name = "fullname")
        var fullname: String? = null,
        @Json(name = "memberRelationship")
        var memberRelationship: String? = null
    ) {
    }

}
