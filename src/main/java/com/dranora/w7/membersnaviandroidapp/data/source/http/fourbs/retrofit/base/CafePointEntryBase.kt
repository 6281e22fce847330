/*
 * Holds the fields of a cafe point entry form and flattens them into a map of string request
 * parameters. toMap turns the point menu list, the rcptForm array and rateMax into JSON strings
 * with Moshi, and copies every other sent field as text, with null becoming an empty string. While
 * rcptForm is serialized, backup clears each item's isNewData and remembers it, and resume writes
 * the remembered values back. The two calls must run as a pair so the items get their flags back.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.cafepointentryinfo.CafePointEntryInfoResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.math.BigDecimal

/**
 * Every constructor property is open and nullable, so a subclass can override it and any of them
 * may be missing when toMap runs.
 */
open class CafePointEntryBase(

    open var memberId: String?,
    open var clbCd: String?,
    open var memKbnCd: String?,
    open var cmpCd: String?,

    /*メンバーズ番号*/
    open var memNo: String?,

    /*使用者名*/
    open var memberName: String?,

    /*利用会社名*/
    open var companyName: String?,

    /*from*/
    open var from: String?,

    /*to*/
    open var to: String?,

    /*備考／申し送り事項*/
    open var notes: String?,

    /* 名前（一部）*/
    open var nameUse: String?,

    /*苗字*/
    open var lastNameUse: String?,

    /*姓*/
    open var lastNameRepre: String?,

    /*名*/
    open var nameRepre: String?,

    open var onlySendMail: String?,
    open var onlySendMail1: String?,
    open var onlySendMail2: String?,
    open var mailAddress1: String?,
    open var mailAddress2: String?,
    open var telNo: String?,

    /*施設コード*/
    open var facCd: String?,

    /*ホテル*/
    open var hotelUsed: String?,

    /*使用料*/
    open var costUsed: String?,

    /*宿泊使用料内容１*/
    open var menuCd1: String?,

    /*宿泊使用料内容名称１*/
    open var menuName1: String?,

    /*宿泊使用料内容２*/
    open var menuCd2: String?,

    /*宿泊使用料内容名称２*/
    open var menuName2: String?,

    /*宿泊使用料内容３*/
    open var menuCd3: String?,

    /*宿泊使用料内容名称３*/
    open var menuName3: String?,

    open var sttCd: String?,
    open var pointSt: String?,
    open var pointEd: String?,

    /*基金CD*/
    open var fundCd: Long?,

    open var arrM107Form: Array<CafePointEntryInfoResponse.M107Form>?,
    open var rate: Array<String>?,
    open var rateMax: Array<String>?,
    open var changeMode: Boolean?,
    open var menuBk0: String?,
    open var numMenuCnt: Int?,
    open var acpNo: Long?,
    open var reMarks: String?,

    open var arrPointMenuBean: List<PointMenuBeanBase>?,
    open var yearPointList: Array<CafePointEntryInfoResponse.yearPoint>?,

    //施設番号
    open var facNo: BigDecimal?,

    open var showButtonPopup: Boolean?,

    /*客室ＣＤ*/
    open var roomNo: BigDecimal?,

    /*宿泊した食事カテゴリNo*/
    open var menuNoNew: BigDecimal?,

    //使用開始日
    open var dateUsed: BigDecimal?,

    open var accCd: String?,
    open var contriCd: String?,
    open var rcptKb: String?,
    open var bDupResourceName: Boolean?,

    open var accKbn: String?,

    open var menuNo: String?,

    open var checkFlg: String?,

    //最終更新日を記憶しておく
    open var lastUpdatedDate: String?,

    open var rcptAppMethod: String?,
    open var rcptNotes: String?,
    open var selectedMenuList: Array<CafePointEntryInfoResponse.selectedMenu>?,
    open var selectedRelationshipList: Array<CafePointEntryInfoResponse.selectedRelationship>?,
    open var rcptOnlineFlg: String?,
    open var rcptFormArray: Array<rcptForm>?
) {
    // Keeps one isNewData value per rcptFormArray index from backup until resume, and is null at
    // other times. It is marked transient so that it stays out of serialized output.
    @Transient
    private var bkNewData: Iterable<Boolean>? = null
    // toMap does not put this value in the map, nor the two upload name arrays below.
    var openMode: String? = null
    var uploadFileNames: Array<String>? = null
    var uploadZipFileNames: Array<String>? = null

    // Rebuilds the JSON adapters on each call, then returns a fixed set of keys. Two keys differ
    // from their source fields: memberNo comes from memberId, and menuNo comes from menuNoNew
    // rather than the menuNo field.
    fun toMap(): Map<String, String> {
        // The anonymous adapter reads and writes BigDecimal as a JSON string, so a value of 12.5
        // in a serialized bean is written as "12.5".
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(object {
                @FromJson
                fun fromJson(string: String): BigDecimal {
                    // A string that is not a number makes this throw NumberFormatException.
                    return string.toBigDecimal()
                }

                @ToJson
                fun toJson(value: BigDecimal): String {
                    // toString can give exponent form, for example 1E+3 for a value with a
                    // negative scale.
                    return value.toString()
                }

            })
            .build()
        val arrPointMenuBeanAdapter: JsonAdapter<List<PointMenuBeanPost>> = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PointMenuBeanPost::class.java
            )
        )

        // Each base bean is wrapped as a PointMenuBeanPost, and a null list becomes empty, so the
        // JSON is "[]".
        val arrPointMenuBean = (arrPointMenuBean?.map { PointMenuBeanPost(it) }?.toList() ?: listOf())

        val arrPointMenuBeanJson: String = arrPointMenuBeanAdapter.toJson(arrPointMenuBean)

        val rcptFormAdapter: JsonAdapter<List<rcptForm>> = moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                rcptForm::class.java
            )
        )

        // backup runs only when the array exists. The list holds the same item objects, so the
        // cleared flags are what gets serialized.
        val rcptFormArray = rcptFormArray?.let { backup(); it.toList() }

        val rcptFormJson: String = rcptFormAdapter.toJson(rcptFormArray ?: listOf())

        // This runs even when backup did not, and in that case bkNewData is null and nothing
        // changes.
        resume()

        val rateMaxAdapter: JsonAdapter<List<String>> = moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,

                String::class.java
            )
        )
        val rateMax = rateMax?.toList()

        // A null rateMax is sent as "[]". ["10","20"] is sent as ["10","20"].
        val rateMaxJson: String = rateMaxAdapter.toJson(rateMax ?: listOf())

        // onlySendMail picks which contact fields carry values. With "100" only onlySendMail1 is
        // filled, with "200" only onlySendMail2, and with "300" both mail addresses. With any
        // other value all four are empty strings. BigDecimal and Long values are sent through
        // toString.
        return mapOf(
            Pair("LscKey", "YOUR_LSC_KEY"/*LscKey*/),
            Pair("memberNo", memberId ?: ""),
            Pair("clbCd", clbCd ?: ""),
            Pair("memKbnCd", memKbnCd ?: ""),
            Pair("cmpCd", cmpCd ?: ""),
            Pair("memNo", memNo ?: ""),
            Pair("memberName", memberName ?: ""),
            Pair("companyName", companyName ?: ""),
            Pair("from", from ?: ""),
            Pair("to", to ?: ""),
            Pair("nameUse", nameUse ?: ""),
            Pair("lastNameUse", lastNameUse ?: ""),
            Pair("lastNameRepre", lastNameRepre ?: ""),
            Pair("nameRepre", nameRepre ?: ""),
            Pair("onlySendMail", onlySendMail ?: ""),
            Pair("onlySendMail1", if (onlySendMail == "100") onlySendMail1 ?: "" else ""),
            Pair("onlySendMail2", if (onlySendMail == "200") onlySendMail2 ?: "" else ""),
            Pair("mailAddress1", if (onlySendMail == "300") mailAddress1 ?: "" else ""),
            Pair("mailAddress2", if (onlySendMail == "300") mailAddress2 ?: "" else ""),
            Pair("telNo", telNo ?: ""),
            Pair("facCd", facCd ?: ""),
            Pair("hotelUsed", hotelUsed ?: ""),
            Pair("costUsed", costUsed ?: ""),
            Pair("menuCd1", menuCd1 ?: ""),
            Pair("menuCd2", menuCd2 ?: ""),
            Pair("menuCd3", menuCd3 ?: ""),
            Pair("changeMode", changeMode?.toString() ?: ""),
            Pair("acpNo", acpNo?.toString() ?: ""),
            Pair("reMarks", reMarks ?: ""),
            Pair("arrPointMenuBeanJson", arrPointMenuBeanJson),
            Pair("facNo", facNo?.toString() ?: ""),
            Pair("roomNo", roomNo?.toString() ?: ""),
            Pair("dateUsed", dateUsed?.toString() ?: ""),
            Pair("accCd", accCd ?: ""),
            Pair("accKbn", accKbn ?: ""),
            Pair("menuNo", menuNoNew?.toString() ?: ""),
            Pair("checkFlg", checkFlg ?: ""),
            Pair("lastUpdatedDate", lastUpdatedDate ?: ""),
            Pair("rcptAppMethod", rcptAppMethod ?: ""),
            Pair("rcptOnlineFlg", rcptOnlineFlg ?: ""),
            Pair("rcptForm", rcptFormJson),
            Pair("rateMax", rateMaxJson),
            Pair("rcptKb", rcptKb ?: "")
        )
    }

    // The flag is read before it is cleared, and null is stored as false. Flags [true, null] are
    // stored as [true, false] and both items are left null.
    fun backup() {
        // save 'newData' flag
        bkNewData = rcptFormArray?.map { it.isNewData.also { v -> it.isNewData = null } ?: false }
    }

    // Values go back by index. getOrNull skips any index past the end if the array got shorter
    // after backup. A flag that was null before backup comes back as false.
    fun resume() {
        // restore 'newData' flag
        bkNewData?.forEachIndexed { index, newData ->
            rcptFormArray?.getOrNull(index)?.isNewData = newData
        }
        // Clearing the backup makes a second resume call do nothing.
        bkNewData = null
    }
}
