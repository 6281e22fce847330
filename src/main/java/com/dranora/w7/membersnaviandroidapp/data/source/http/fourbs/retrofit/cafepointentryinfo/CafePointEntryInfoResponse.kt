/*
 * Models the server's reply to a cafe point entry info request, with each JSON key bound to a
 * constructor parameter through Moshi's @Json names, several of which differ from the property
 * names. Almost every value is also forwarded to CafePointEntryBase, so code that only knows the
 * base type reads the same data. The point-menu array is the one value reshaped on the way: it is
 * turned into a List for the base constructor and for the overriding property. The nested data
 * classes describe the elements of the JSON arrays. The responseType property classifies the raw
 * response code, and callers use its isCloseApp flag to tell whether the error should end the app.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryinfo

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.CafePointEntryBase
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.PointMenuBean
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.PointMenuBeanBase
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.rcptForm

import com.squareup.moshi.Json

import java.math.BigDecimal

/**
 * responseCode is the only parameter with a non-null type and no default, so the JSON must supply
 * "ResponseCode"; every other field may be missing and then stays null. Several keys are renamed
 * on the way in, e.g. "clubCode" becomes clbCd, "usePeriodFrom" becomes from, "strAccKbn" becomes
 * accKbn and "rcptForm" becomes rcptFormArray. The base constructor receives these same values,
 * but dateUsed, menuNo, checkFlg and rcptOnlineFlg are always passed as null, because this
 * response has no keys for them.
 */
data class CafePointEntryInfoResponse(
    @Json(name = "ResponseCode")
    var responseCode: String,
    @Json(name = "Title")
    var title: String? = null,
    @Json(name = "Message")
    var message: String? = null,
    @Json(name = "memberId")
    override var memberId: String? = null,
    @Json(name = "clubCode")
    override var clbCd: String? = null,
    @Json(name = "memberKindCode")
    override var memKbnCd: String? = null,
    @Json(name = "companyCode")
    override var cmpCd: String? = null,
    @Json(name = "memberNo")
    override var memNo: String? = null,
    @Json(name = "memberName")
    override var memberName: String? = null,
    @Json(name = "companyName")
    override var companyName: String? = null,
    @Json(name = "usePeriodFrom")
    override var from: String? = null,
    @Json(name = "usePeriodTo")
    override var to: String? = null,
    @Json(name = "notes")
    override var notes: String? = null,
    @Json(name = "arrPointMenuBean")
    var _arrPointMenuBean: Array<PointMenuBean>? = null,
    @Json(name = "yearPointList")
    override var yearPointList: Array<yearPoint>? = null,
    @Json(name = "strAccKbn")
    override var accKbn: String? = null,
    @Json(name = "nameUse")
    override var nameUse: String? = null,
    @Json(name = "lastNameUse")
    override var lastNameUse: String? = null,
    @Json(name = "lastNameRepre")
    override var lastNameRepre: String? = null,
    @Json(name = "nameRepre")
    override var nameRepre: String? = null,
    @Json(name = "onlySendMail")
    override var onlySendMail: String? = null,
    @Json(name = "onlySendMail1")
    override var onlySendMail1: String? = null,
    @Json(name = "onlySendMail2")
    override var onlySendMail2: String? = null,
    @Json(name = "mailAddress1")
    override var mailAddress1: String? = null,
    @Json(name = "mailAddress2")
    override var mailAddress2: String? = null,
    @Json(name = "telNo")
    override var telNo: String? = null,
    @Json(name = "menuCd1")
    override var menuCd1: String? = null,                         //プラン１コード
    @Json(name = "menuName1")
    override var menuName1: String? = null,                       //プラン１名称
    @Json(name = "menuCd2")
    override var menuCd2: String? = null,                         //プラン２コード
    @Json(name = "menuName2")
    override var menuName2: String? = null,                       //プラン２名称
    @Json(name = "menuCd3")
    override var menuCd3: String? = null,                         //プラン３コード
    @Json(name = "menuName3")
    override var menuName3: String? = null,                       //プラン３名称
    @Json(name = "facCd")
    override var facCd: String? = null,
    @Json(name = "hotelUsed")
    override var hotelUsed: String? = null,
    @Json(name = "acpNo")
    override var acpNo: Long? = null,
    @Json(name = "facNo")
    override var facNo: BigDecimal? = null,
    @Json(name = "showButtonPopup")
    override var showButtonPopup: Boolean? = null,
    @Json(name = "roomNo")
    override var roomNo: BigDecimal? = null,
    @Json(name = "menuNoNew")
    override var menuNoNew: BigDecimal? = null,
    @Json(name = "costUsed")
    override var costUsed: String? = null,
    @Json(name = "reMarks")
    override var reMarks: String? = null,
    @Json(name = "sttCd")
    override var sttCd: String? = null,
    @Json(name = "pointSt")
    override var pointSt: String? = null,
    @Json(name = "pointEd")
    override var pointEd: String? = null,
    @Json(name = "fundCd")
    override var fundCd: Long? = null,
    @Json(name = "arrM107Form")
    override var arrM107Form: Array<M107Form>? = null,
    @Json(name = "rate")
    override var rate: Array<String>? = null,
    @Json(name = "rateMax")
    override var rateMax: Array<String>? = null,
    @Json(name = "changeMode")
    override var changeMode: Boolean? = null,
    @Json(name = "menuBk0")
    override var menuBk0: String? = null,
    @Json(name = "numMenuCnt")
    override var numMenuCnt: Int? = null,
    @Json(name = "accCd")
    override var accCd: String? = null,
    @Json(name = "contriCd")
    override var contriCd: String? = null,
    @Json(name = "rcptKb")
    override var rcptKb: String? = null,
    @Json(name = "bDupResourceName")
    override var bDupResourceName: Boolean? = null,
    @Json(name = "lastUpdatedDate")
    override var lastUpdatedDate: String? = null,
    @Json(name = "rcptAppMethod")
    override var rcptAppMethod: String? = null,
    @Json(name = "rcptNotes")
    override var rcptNotes: String? = null,
    @Json(name = "selectedMenuList")
    override var selectedMenuList: Array<selectedMenu>? = null,
    @Json(name = "selectedRelationshipList")
    override var selectedRelationshipList: Array<selectedRelationship>? = null,
    @Json(name = "rcptForm")
    override var rcptFormArray: Array<rcptForm>? = null
) : CafePointEntryBase(
    memberId = memberId,
    clbCd = clbCd,
    memKbnCd = memKbnCd,
    cmpCd = cmpCd,
    memNo = memNo,
    memberName = memberName,
    companyName = companyName,
    from = from,
    to = to,
    notes = notes,
    nameUse = nameUse,
    lastNameUse = lastNameUse,
    lastNameRepre = lastNameRepre,
    nameRepre = nameRepre,
    onlySendMail = onlySendMail,
    onlySendMail1 = onlySendMail1,
    onlySendMail2 = onlySendMail2,
    mailAddress1 = mailAddress1,
    mailAddress2 = mailAddress2,
    telNo = telNo,
    facCd = facCd,
    hotelUsed = hotelUsed,
    costUsed = costUsed,
    menuCd1 = menuCd1,
    menuName1 = menuName1,
    menuCd2 = menuCd2,
    menuName2 = menuName2,
    menuCd3 = menuCd3,
    menuName3 = menuName3,
    sttCd = sttCd,
    pointSt = pointSt,
    pointEd = pointEd,
    fundCd = fundCd,
    arrM107Form = arrM107Form,
    rate = rate,
    rateMax = rateMax,
    changeMode = changeMode,
    menuBk0 = menuBk0,
    numMenuCnt = numMenuCnt,
    acpNo = acpNo,
    reMarks = reMarks,
    arrPointMenuBean = _arrPointMenuBean?.toList(),
    yearPointList = yearPointList,
    facNo = facNo,
    showButtonPopup = showButtonPopup,
    roomNo = roomNo,
    menuNoNew = menuNoNew,
    dateUsed = null,
    accCd = accCd,
    contriCd = contriCd,
    rcptKb = rcptKb,
    bDupResourceName = bDupResourceName,
    accKbn = accKbn,
    menuNo = null,
    checkFlg = null,
    lastUpdatedDate = lastUpdatedDate,
    rcptAppMethod = rcptAppMethod,
    rcptNotes = rcptNotes,
    selectedMenuList = selectedMenuList,
    selectedRelationshipList = selectedRelationshipList,
    rcptOnlineFlg = null,
    rcptFormArray = rcptFormArray
)

{
    // Holds one element of "yearPointList", a set of point figures for one fund. The point amounts
    // are BigDecimal, which keeps decimal values exact, while the two *Disp fields are Long. Every
    // field is nullable, so a missing key leaves that figure null rather than zero, and code that
    // sums or shows these values has to handle null.
    data class yearPoint(
        @Json(name = "fundCode")
        var fundCode: String?,
        @Json(name = "fundName")
        var fundName: String?,
        @Json(name = "carryOverPoint")
        var carryOverPoint: BigDecimal?,
        @Json(name = "thisYearPoint")
        var thisYearPoint: BigDecimal?,
        @Json(name = "digestionPoint")
        var digestionPoint: BigDecimal?,
        @Json(name = "applyingPoint")
        var applyingPoint: BigDecimal?,
        @Json(name = "pointRequestDisp")
        var pointRequestDisp: Long?,
        @Json(name = "applicablePoint")
        var applicablePoint: BigDecimal?,
        @Json(name = "pointCanUsedDisp")
        var pointCanUsedDisp: Long?,
        @Json(name = "menuNm0")
        var menuNm0: String?,
        @Json(name = "pointTotal")
        var pointTotal: BigDecimal?,
        )

    // Holds one element of "arrM107Form", which pairs a Boolean disChck with its disChckText, plus
    // text and attText strings. The array reaches the base class unchanged as arrM107Form.
    data class M107Form(
        @Json(name = "disChck")
        var disChck: Boolean?,
        @Json(name = "disChckText")
        var disChckText: String?,
        @Json(name = "text")
        var text: String?,
        @Json(name = "attText")
        var attText: String?,
    )

    // Holds one element of "selectedMenuList". The flag-like fields (rcptOnlineFlg, appDateFlg,
    // usedCountFlg) arrive as strings, not booleans, so callers must compare them as strings. This
    // per-menu rcptOnlineFlg is separate from the top-level rcptOnlineFlg, which the constructor
    // always passes to the base as null.
    data class selectedMenu(
                @Json(name = "menuNo")
                var menuNo: String?,
                @Json(name = "facilityCode")
                var facilityCode: String?,
                @Json(name = "facilityName")
                var facilityName: String?,
                @Json(name = "rcptOnlineFlg")
                var rcptOnlineFlg: String?,
                @Json(name = "appDateFlg")
                var appDateFlg: String?,
                @Json(name = "imgFileSaveKbn")
                var imgFileSaveKbn: String?,
                @Json(name = "imgFileSaveKbnMsg")
                var imgFileSaveKbnMsg: String?,
                @Json(name = "imgEvidenceName")
                var imgEvidenceName: String?,
                @Json(name = "usedCountFlg")
                var usedCountFlg: String?,
    )
    // Holds one element of "selectedRelationshipList": a relationship code and its display name,
    // both nullable.
    data class selectedRelationship(
                @Json(name = "relationshipCd")
                var relationshipCd: String?,
                @Json(name = "relationshipName")
                var relationshipName: String?
            )

    // Overrides the base property with a List built from the _arrPointMenuBean array given at
    // construction; a null array gives a null list. @Transient keeps this derived field out of
    // JSON binding, so only "arrPointMenuBean" feeds it, through _arrPointMenuBean. It is a
    // separate copy, so reassigning _arrPointMenuBean later does not update it.
    @Transient
    override var arrPointMenuBean: List<PointMenuBeanBase>? = _arrPointMenuBean?.toList()

    // Groups server response codes into outcomes. isCloseApp tells the caller whether the app
    // should close.
    enum class ResponseType(
        val isCloseApp: Boolean
    ) {
        // Of the five entries, only ERROR_CRITICAL sets isCloseApp to true. Maintenance, system
        // and unexpected errors leave the app open.
        SUCCESS(
            isCloseApp = false
        ),
        ERROR_CRITICAL(
            isCloseApp = true
        ),
        ERROR_UNEXPECTED(
            isCloseApp = false
        ),
        ERROR_SYSTEM(
            isCloseApp = false
        ),
        ERROR_MAINTENANCE(
            isCloseApp = false
        ),
    }

    // This is a getter, so the code is looked up again on every access. Because responseCode is a
    // var, changing it changes the result of the next read.
    val responseType: ResponseType
        get() {
            // The match is an exact string comparison on six-digit codes. Any code not listed
            // falls through to ERROR_CRITICAL, so it also closes the app. For example, "000001" or
            // " 000000" (with a leading space) gives ERROR_CRITICAL with isCloseApp true, and only
            // the exact string "000000" gives SUCCESS.
            return when (responseCode) {
                "000000" -> ResponseType.SUCCESS
                "010003" -> ResponseType.ERROR_CRITICAL
                "010008" -> ResponseType.ERROR_UNEXPECTED
                "011000" -> ResponseType.ERROR_SYSTEM
                "999999" -> ResponseType.ERROR_MAINTENANCE
                else -> ResponseType.ERROR_CRITICAL
            }
        }
}
