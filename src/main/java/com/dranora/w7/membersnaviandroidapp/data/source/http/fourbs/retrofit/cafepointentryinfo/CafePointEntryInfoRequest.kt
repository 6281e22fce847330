/*
 * Holds the parameters of one request and flattens them into a map of string pairs. The
 * constructor fields hold the member, facility, menu, validity, reception and status values. toMap
 * adds the fixed key in the class body and turns the two Long fields into text, so a caller can
 * send the whole set as name/value pairs.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryinfo

import com.squareup.moshi.Json

/**
 * authKey is declared in the body, not the constructor, so equals, hashCode, toString and copy
 * leave it out.
 */
data class CafePointEntryInfoRequest(
    // 会員番号
    @Json(name = "memberNo")
    var id: String,

    // 施設コード
    @Json(name = "facilityCd")
    var facilityCd: Long,

    // ﾒﾆｭｰ分類CD1
    @Json(name = "menuCd1")
    var menuCd1: String,

    // ﾒﾆｭｰ分類CD2
    @Json(name = "menuCd2")
    var menuCd2: String,

    @Json(name = "menuCd3")
    var menuCd3: String,

    // 有効期間 (開始)
    @Json(name = "pointSt")
    var pointSt: String,

    // 有効期間 (終了)
    @Json(name = "pointEd")
    var pointEd: String,

    // 受付No
    @Json(name = "acpNo")
    var acpNo: Long,

    // 状態CD
    @Json(name = "sttCd")
    var sttCd: String,

    @Json(name = "facNo")
    var facNo: String,

    // 号室号数
    @Json(name = "roomNo")
    var roomNo: String,

    // ﾌｧﾝﾄﾞCD
    @Json(name = "fundCd")
    var fundCd: String,

    // メニュー番号
    @Json(name = "menuNo")
    var menuNo: String,

    // メニュー種別
    @Json(name = "menuTyp")
    var menuTyp: String,

    // ﾒﾆｭｰ分類CD0
    @Json(name = "menuCd0")
    var menuCd0: String,

    @Json(name = "tckKb")
    var tckKb: String
) {
    // 認証キー
    @Json(name = "LscKey")
    val authKey = "YOUR_LSC_KEY"

    fun toMap(): Map<String, String> =
        mapOf(
            "memberNo" to id,
            "LscKey" to authKey,
            "facilityCd" to facilityCd.toString(),
            "menuCd1" to menuCd1,
            "menuCd2" to menuCd2,
            "menuCd3" to menuCd3,
            "pointSt" to pointSt,
            "pointEd" to pointEd,
            "acpNo" to acpNo.toString(),
            "sttCd" to sttCd,
            "facNo" to facNo,
            "roomNo" to roomNo,
            "fundCd" to fundCd,
            "menuNo" to menuNo,
            "menuTyp" to menuTyp,
            "menuCd0" to menuCd0,
            "tckKb" to tckKb
        )
}
