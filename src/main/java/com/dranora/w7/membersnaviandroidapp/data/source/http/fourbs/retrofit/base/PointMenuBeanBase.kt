package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base

import java.math.BigDecimal

/**
 * Every field is nullable and has no default, so callers pass all 46 values by position, and
 * PointMenuBeanPost relies on that order. Only the open members are overridden there and sent. The
 * subclass fills the rest with null.
 */
open class PointMenuBeanBase(
    open var funCd: Long?,
    open var menuType: String?,
    open var menuCd0: String?,
    open var menuCd1: String?,
    open var menuCd2: String?,
    open var menuCd3: String?,
    open var menuNm0: String?,
    var pointYear: Long?,
    open var pointSt: Long?,
    open var pointEd: Long?,
    var pointCar: Long?,
    var pointThis: Long?,
    var pointTotal: Long?,
    var pointUsed: Long?,
    var pointRequest: Long?,
    open var useSt: Long?,
    open var useEd: Long?,
    open var ratPt: BigDecimal?,
    var facCd: Long?,
    var menuNo: Long?,
    open var facNo: Long?,
    var tckKb: String?,
    var roomNo: Long?,
    open var pointAccCd: String?,
    var memCd: String?,
    var pointCt0: BigDecimal?,
    open var taxKb: String?,
    var ratPtSt: String?,
    var facNm: String?,
    open var appPt: Array<String>?,
    var pointContri: String?,
    var sourceMenuName: String?,
    var pointCanUsed: Long?,
    open var strContriRt: String?,
    open var strContriVal: String?,
    open var contriDeciKb: String?,
    var contriCd: String?,
    var perNo: BigDecimal?,
    var strBiko: String?,
    open var ny_UseSt: Long?,
    open var ny_UseEd: Long?,
    open var ly_UseSt: Long?,
    open var ly_UseEd: Long?,
    open var appPtKb: String?,
    var menuBk0: String?,
    var limitInfo: String?
)
