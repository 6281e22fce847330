package com.dranora.w7.membersnaviandroidapp.fragments.navihost.other

import app.webview.WebPath

/**
 * Menu rows of the other tab that need login: logged in, the page opens in the tab's web view;
 * otherwise login opens first, and its close handler resumes the page by the same tag.
 */
class OpenCouponAction(private val fragment: OtherFragment, private val isLogin: Boolean) : () -> Unit {
    override fun invoke() = OtherFragment.openPartsWebView(fragment, isLogin, WebPath.COUPON, "COUPON")
}

class OpenMemberCardAction(private val fragment: OtherFragment, private val isLogin: Boolean) : () -> Unit {
    override fun invoke() = OtherFragment.openPartsWebView(fragment, isLogin, WebPath.MEMBER_CARD, "MEMBER_CARD")
}

class OpenResolPointAction(private val fragment: OtherFragment, private val isLogin: Boolean) : () -> Unit {
    override fun invoke() = OtherFragment.openPartsWebView(fragment, isLogin, WebPath.RESOL_POINT, "RESOL_POINT")
}

class OpenResolPressAction(private val fragment: OtherFragment, private val isLogin: Boolean) : () -> Unit {
    override fun invoke() = OtherFragment.openPartsWebView(fragment, isLogin, WebPath.RESOLPRESS, "RESOLPRESS")
}
