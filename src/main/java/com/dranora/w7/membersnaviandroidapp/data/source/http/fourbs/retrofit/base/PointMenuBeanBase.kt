package com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base

import java.math.BigDecimal

/**
 * Every field is nullable and has no default, so callers pass all 46 values by position, and
 * PointMenuBeanPost relies on that order. Only the members it overrides are sent. The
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
    open var pointYear: Long?,
    open var pointSt: Long?,
    open var pointEd: Long?,
    open var pointCar: Long?,
    open var pointThis: Long?,
    open var pointTotal: Long?,
    open var pointUsed: Long?,
    open var pointRequest: Long?,
    open var useSt: Long?,
    open var useEd: Long?,
    open var ratPt: BigDecimal?,
    open var facCd: Long?,
    open var menuNo: Long?,
    open var facNo: Long?,
    open var tckKb: String?,
    open var roomNo: Long?,
    open var pointAccCd: String?,
    open var memCd: String?,
    open var pointCt0: BigDecimal?,
    open var taxKb: String?,
    open var ratPtSt: String?,
    open var facNm: String?,
    open var appPt: Array<String>?,
    open var pointContri: String?,
    open var sourceMenuName: String?,
    open var pointCanUsed: Long?,
    open var strContriRt: String?,
    open var strContriVal: String?,
    open var contriDeciKb: String?,
    open var contriCd: String?,
    open var perNo: BigDecimal?,
    open var strBiko: String?,
    open var ny_UseSt: Long?,
    open var ny_UseEd: Long?,
    open var ly_UseSt: Long?,
    open var ly_UseEd: Long?,
    open var appPtKb: String?,
    open var menuBk0: String?,
    open var limitInfo: String?
)
