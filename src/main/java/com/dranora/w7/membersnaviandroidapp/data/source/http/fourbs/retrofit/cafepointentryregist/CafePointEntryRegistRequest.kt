/*
 * Turns a CafePointEntryBase into the body of a cafe point entry registration request. The wrapper
 * copies a chosen subset of the source's fields into its base constructor and passes null for the
 * rest. It then re-declares each sent field as an override carrying a Moshi @Json name, which
 * fixes the wire key. The point menu list is left out as a nested array and sent instead as a JSON
 * string, built by a private Moshi adapter each time it is read. The request also carries an extra
 * authKey field that the base type does not have.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryregist

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.CafePointEntryBase
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.PointMenuBeanBase
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.PointMenuBeanPost
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.rcptForm

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.math.BigDecimal

data class CafePointEntryRegistRequest(
    @Transient var cafePointEntryBase: CafePointEntryBase? = null
) : CafePointEntryBase(
    //基底クラス
    memberId = cafePointEntryBase?.memberId,
    clbCd = cafePointEntryBase?.clbCd,
    memKbnCd = cafePointEntryBase?.memKbnCd,
    cmpCd = cafePointEntryBase?.cmpCd,
    memNo = cafePointEntryBase?.memNo,
    memberName = cafePointEntryBase?.memberName,
    companyName = cafePointEntryBase?.companyName,
    from = cafePointEntryBase?.from,
    to = cafePointEntryBase?.to,
    notes = null,
    nameUse = cafePointEntryBase?.nameUse,
    lastNameUse = cafePointEntryBase?.lastNameUse,
    lastNameRepre = cafePointEntryBase?.lastNameRepre,
    nameRepre = cafePointEntryBase?.nameRepre,
    onlySendMail = cafePointEntryBase?.onlySendMail,
    onlySendMail1 = cafePointEntryBase?.onlySendMail1,
    onlySendMail2 = cafePointEntryBase?.onlySendMail2,
    mailAddress1 = cafePointEntryBase?.mailAddress1,
    mailAddress2 = cafePointEntryBase?.mailAddress2,
    telNo = cafePointEntryBase?.telNo,
    facCd = cafePointEntryBase?.facCd,
    hotelUsed = cafePointEntryBase?.hotelUsed,
    costUsed = cafePointEntryBase?.costUsed,
    menuCd1 = cafePointEntryBase?.menuCd1,
    menuName1 = null,
    menuCd2 = cafePointEntryBase?.menuCd2,
    menuName2 = null,
    menuCd3 = cafePointEntryBase?.menuCd3,
    menuName3 = null,
    sttCd = null,
    pointSt = null,
    pointEd = null,
    fundCd = null,
    arrM107Form = null,
    null,
    null,
    changeMode = cafePointEntryBase?.changeMode,
    menuBk0 = null,
    numMenuCnt = null,
    acpNo = cafePointEntryBase?.acpNo,
    reMarks = cafePointEntryBase?.reMarks,
    arrPointMenuBean = cafePointEntryBase?.arrPointMenuBean,
    yearPointList = null,
    facNo = cafePointEntryBase?.facNo,
    showButtonPopup = null,
    roomNo = cafePointEntryBase?.roomNo,
    menuNoNew = null,
    dateUsed = cafePointEntryBase?.dateUsed,
    accCd = cafePointEntryBase?.accCd,
    contriCd = null,
    rcptKb = null,
    bDupResourceName = null,
    accKbn = cafePointEntryBase?.accKbn,
    menuNo = cafePointEntryBase?.menuNo,
    checkFlg = cafePointEntryBase?.checkFlg,
    lastUpdatedDate = cafePointEntryBase?.lastUpdatedDate,
    rcptAppMethod = cafePointEntryBase?.rcptAppMethod,
    rcptOnlineFlg = cafePointEntryBase?.rcptOnlineFlg,
    rcptNotes = null,
    selectedMenuList = null,
    selectedRelationshipList = null,
    rcptFormArray = cafePointEntryBase?.rcptFormArray
) {

    // The property keeps the name memberId, but Moshi writes it under the key "memberNo". Each
    // override here starts from the value the base constructor received, and can be reassigned
    // before serialization.
    @Json(name = "memberNo")
    override var memberId: String? = super.memberId

    @Json(name = "clbCd")
    override var clbCd: String? = super.clbCd

    @Json(name = "memKbnCd")
    override var memKbnCd: String? = super.memKbnCd

    @Json(name = "cmpCd")
    override var cmpCd: String? = super.cmpCd

    @Json(name = "memNo")
    override var memNo: String? = super.memNo

    @Json(name = "memberName")
    override var memberName: String? = super.memberName

    @Json(name = "companyName")
    override var companyName: String? = super.companyName

    @Json(name = "from")
    override var from: String? = super.from

    @Json(name = "to")
    override var to: String? = super.to

    @Json(name = "nameUse")
    override var nameUse: String? = super.nameUse

    @Json(name = "lastNameUse")
    override var lastNameUse: String? = super.lastNameUse

    @Json(name = "lastNameRepre")
    override var lastNameRepre: String? = super.lastNameRepre

    @Json(name = "nameRepre")
    override var nameRepre: String? = super.nameRepre

    @Json(name = "onlySendMail")
    override var onlySendMail: String? = super.onlySendMail

    @Json(name = "onlySendMail1")
    override var onlySendMail1: String? = super.onlySendMail1

    @Json(name = "onlySendMail2")
    override var onlySendMail2: String? = super.onlySendMail2

    @Json(name = "mailAddress1")
    override var mailAddress1: String? = super.mailAddress1

    @Json(name = "mailAddress2")
    override var mailAddress2: String? = super.mailAddress2

    @Json(name = "telNo")
    override var telNo: String? = super.telNo

    @Json(name = "facCd")
    override var facCd: String? = super.facCd

    @Json(name = "hotelUsed")
    override var hotelUsed: String? = super.hotelUsed

    @Json(name = "costUsed")
    override var costUsed: String? = super.costUsed

    @Json(name = "menuCd1")
    override var menuCd1: String? = super.menuCd1

    @Json(name = "menuCd2")
    override var menuCd2: String? = super.menuCd2

    @Json(name = "menuCd3")
    override var menuCd3: String? = super.menuCd3

    @Json(name = "changeMode")
    override var changeMode: Boolean? = super.changeMode

    @Json(name = "acpNo")
    override var acpNo: Long? = super.acpNo

    // The property is spelled reMarks in Kotlin, but the JSON key is lowercase "remarks".
    @Json(name = "remarks")
    override var reMarks: String? = super.reMarks

    // Each request builds its own Moshi instance, which is used only to serialize the menu list.
    // KotlinJsonAdapterFactory handles PointMenuBeanPost by reflection, and the anonymous object
    // below registers a custom BigDecimal adapter.
    private val moshiAdapter: JsonAdapter<List<PointMenuBeanPost>> =
        Moshi.Builder().apply {
            add(KotlinJsonAdapterFactory())
            add(object{
                // BigDecimal is written as a JSON string, not a number, so its scale survives. For
                // example, 1.50 becomes "1.50" rather than 1.5.
                @ToJson
                fun toJson(value: BigDecimal): String {
                    return value.toString()
                }
                // This is the reading direction of the same adapter. It parses the string form
                // back with toBigDecimal, which throws NumberFormatException on text that is not
                // numeric.
                @FromJson
                fun fromJson(string: String): BigDecimal {
                    return string.toBigDecimal()
                }
            })
        }.build().adapter(Types.newParameterizedType(List::class.java, PointMenuBeanPost::class.java))

    // Serialized from arrPointMenuBean on every read; assignments are ignored.
    @Json(name = "arrPointMenuBeanJson")
    var arrPointMenuBeanJson: String
        get() = moshiAdapter.toJson(
            arrPointMenuBean?.map {
                // Each base menu bean is converted through the PointMenuBeanPost constructor
                // before serialization. An empty list therefore serializes to "[]".
                PointMenuBeanPost(it)
            }?.toList()
        )
        // The setter is private, and its empty body stores nothing. The value seen by the
        // serializer always comes from the getter.
        private set(value) {}

    // The list is @Transient, so Moshi does not also send it as a nested array. It reaches the
    // server only as the string produced by arrPointMenuBeanJson.
    @Transient
    override var arrPointMenuBean: List<PointMenuBeanBase>? = super.arrPointMenuBean


    // facNo, roomNo and dateUsed are BigDecimal. They are serialized by whatever adapter the outer
    // Moshi instance has for that type, not by the private adapter above.
    @Json(name = "facNo")
    override var facNo: BigDecimal? = super.facNo

    @Json(name = "roomNo")
    override var roomNo: BigDecimal? = super.roomNo

    @Json(name = "dateUsed")
    override var dateUsed: BigDecimal? = super.dateUsed

    @Json(name = "accCd")
    override var accCd: String? = super.accCd

    @Json(name = "accKbn")
    override var accKbn: String? = super.accKbn

    @Json(name = "menuNo")
    override var menuNo: String? = super.menuNo

    @Json(name = "checkFlg")
    override var checkFlg: String? = super.checkFlg

    @Json(name = "lastUpdatedDate")
    override var lastUpdatedDate: String? = super.lastUpdatedDate

    @Json(name = "rcptAppMethod")
    override var rcptAppMethod: String? = super.rcptAppMethod

    @Json(name = "rcptOnlineFlg")
    override var rcptOnlineFlg: String? = super.rcptOnlineFlg

    // The array is sent under the singular key "rcptForm", not under the property name.
    @Json(name = "rcptForm")
    override var rcptFormArray: Array<rcptForm>? = super.rcptFormArray


    // The base type has no such field, and it is not copied from the source. Every request carries
    // this default under the key "LscKey" unless a caller assigns a different value.
    @Json(name = "LscKey")
    var authKey: String = "LSC_KEY_PLACEHOLDER"

}
