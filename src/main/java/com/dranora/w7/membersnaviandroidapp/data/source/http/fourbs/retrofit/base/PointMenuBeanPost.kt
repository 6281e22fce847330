/*
 * Builds the outgoing request body from a PointMenuBeanBase by passing a chosen set of its values
 * to the base constructor by position and null for every other slot. Each member that is sent is
 * then overridden with a Moshi @Json name, and its initializer copies the value from super. The
 * values are copied once, at construction, so later changes to the source's fields do not show
 * here. The wrapped source is marked @Transient, so a serializer that skips transient fields
 * leaves it out of the body. As the data class's only constructor property, it alone decides
 * equals, hashCode and copy. With a null source, every field is null.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base

import com.squareup.moshi.Json as FieldName

import java.math.BigDecimal

// 送信用
data class PointMenuBeanPost(
    @Transient var pointMenuBeanBase: PointMenuBeanBase? = null
    ):PointMenuBeanBase(pointMenuBeanBase?.funCd,
                        pointMenuBeanBase?.menuType,
                        pointMenuBeanBase?.menuCd0,
                        pointMenuBeanBase?.menuCd1,
                        pointMenuBeanBase?.menuCd2,
                        pointMenuBeanBase?.menuCd3,
                        pointMenuBeanBase?.menuNm0,
                        null,
                        pointMenuBeanBase?.pointSt,
                        pointMenuBeanBase?.pointEd,
                        null,
                        null,
                        null,
                        null,
                        null,
                        pointMenuBeanBase?.useSt,
                        pointMenuBeanBase?.useEd,
                        pointMenuBeanBase?.ratPt,
                        null,
                        null,
                        pointMenuBeanBase?.facNo,
                        null,
                        null,
                        pointMenuBeanBase?.pointAccCd,
                        null,
                        null,
                        pointMenuBeanBase?.taxKb,
                        null,
                        null,
                        pointMenuBeanBase?.appPt,
                        null,
                        null,
                        null,
                        pointMenuBeanBase?.strContriRt,
                        pointMenuBeanBase?.strContriVal,
                        pointMenuBeanBase?.contriDeciKb,
                        null,
                        null,
                        null,
                        pointMenuBeanBase?.ny_UseSt,
                        pointMenuBeanBase?.ny_UseEd,
                        pointMenuBeanBase?.ly_UseSt,
                        pointMenuBeanBase?.ly_UseEd,
                        pointMenuBeanBase?.appPtKb,
                        null,
                        null
                       ) {

// 使わない項目は送信しない

    @FieldName(name = "funCd")
    override var funCd: Long? = super.funCd

    // 料理メニュー区分
    @FieldName(name = "menuType")
    override var menuType: String? = super.menuType

    // 料理区分
    @FieldName(name = "menuCd0")
    override var menuCd0: String? = super.menuCd0

    // 主料理区分コード
    @FieldName(name = "menuCd1")
    override var menuCd1: String? = super.menuCd1

    // 小料理区分コード
    @FieldName(name = "menuCd2")
    override var menuCd2: String? = super.menuCd2

    // 料理小料理区分コード
    @FieldName(name = "menuCd3")
    override var menuCd3: String? = super.menuCd3

    // 料理名称
    @FieldName(name = "menuNm0")
    override var menuNm0: String? = super.menuNm0

    // ポイント付加開始日付
    @FieldName(name = "pointSt")
    override var pointSt: Long? = super.pointSt

    // ポイント付加終了日付
    @FieldName(name = "pointEd")
    override var pointEd: Long? = super.pointEd

    // 使用開始日付
    @FieldName(name = "useSt")
    override var useSt: Long? = super.useSt

    // 使用終了日付
    @FieldName(name = "useEd")
    override var useEd: Long? = super.useEd

    //  交換レート
    @FieldName(name = "ratPt")
    override var ratPt: BigDecimal? = super.ratPt

    // 施設NO
    @FieldName(name = "facNo")
    override var facNo: Long? = super.facNo

    // ポイント会計コード
    @FieldName(name = "pointAccCd")
    override var pointAccCd: String? = super.pointAccCd

    // 税区分
    @FieldName(name = "taxKb")
    override var taxKb: String? = super.taxKb

    // 利用可能ポイント数
    @FieldName(name = "appPt")
    override var appPt: Array<String>? = super.appPt

    // サービス料率
    @FieldName(name = "strContriRt")
    override var strContriRt: String? = super.strContriRt

    // サービス料金
    @FieldName(name = "strContriVal")
    override var strContriVal: String? = super.strContriVal

    // サービス料切捨て区分
    @FieldName(name = "contriDeciKb")
    override var contriDeciKb: String? = super.contriDeciKb

    // 年の開始日
    @FieldName(name = "ny_UseSt")
    override var ny_UseSt: Long? = super.ny_UseSt

    // 年の終了日
    @FieldName(name = "ny_UseEd")
    override var ny_UseEd: Long? = super.ny_UseEd

    // 来年の開始日
    @FieldName(name = "ly_UseSt")
    override var ly_UseSt: Long? = super.ly_UseSt

    // 来年の終了日
    @FieldName(name = "ly_UseEd")
    override var ly_UseEd: Long? = super.ly_UseEd

    // appPtKb is the last value copied: it fills the 44th constructor slot, and the two nulls
    // after it fill menuBk0 and limitInfo. To send another field, pass pointMenuBeanBase?.x in
    // that field's slot and add an override here like the others. Otherwise the base keeps a null
    // backing field, even if the source had a value. For example, a source with pointYear set
    // still yields null for pointYear on this object.
    @FieldName(name = "appPtKb")
    override var appPtKb: String? = super.appPtKb

}
