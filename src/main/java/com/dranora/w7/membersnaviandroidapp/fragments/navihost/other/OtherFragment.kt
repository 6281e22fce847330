/*
 * Shows the "other" tab: a grouped menu of content items, app settings and service links, and an
 * embedded web view fragment that opens pages in place. When the view is created, it adds the web
 * view child once under a fixed tag. After the login session check, it builds the logged-in or
 * logged-out menu and opens any page named in the arguments. Login state changes rebuild the menu.
 * openPartsWebView shows a login screen when the user is not logged in; when that screen closes,
 * the "from" value in its result picks the page to open, or a maintenance redirect.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.navihost.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import app.activity.callbacks.BottomupBaseActivity
import app.databinding.OtherBinding
import app.login.fragments.LoginFragment
import app.login.fragments.NavigationArgs
import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel
import app.ui.base.BaseFragment
import app.ui.base.getFragment
import app.webview.WebPath
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase
import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderFragment
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import mypage.actions.MyPageStateRestorer
import other.menu.EarnHealthPointAction
import other.menu.GroupListAdapter
import other.menu.BaseHiltFragment
import other.menu.MenuItem
import other.menu.MenuItemType
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OpenCouponAction
import other.menu.OpenFaqAction
import other.menu.OpenGuideAction
import other.menu.OpenInfoAction
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OpenMemberCardAction
import other.menu.OpenPrivacyAction
import other.menu.OpenPushSettingAction
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OpenResolPointAction
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OpenResolPressAction
import other.menu.OpenTokushoAction
import other.menu.OpenUserPolicyAction
import other.menu.OtherFragmentCallbacks
import other.menu.ReturnToLoginAction
import other.menu.SendMailAction
import other.menu.ShowLogoutDialogAction

class OtherFragment : BaseHiltFragment<OtherBinding>() {
    val viewModel: OtherViewModel by viewModels()
    /**
     * A typed view of the base class's binding, so that OtherBinding members are reached without a
     * cast at each use.
     */
    private val binder: OtherBinding
        get() = binding as OtherBinding

    override fun initViews() {
        // Hands the view model to the layout's data-binding variable.
        binder.viewModel = viewModel
    }

    /**
     * On login, the menu is rebuilt only inside the session callback and from loginData, not from
     * responseData. On logout, responseData is passed with isLogin false, and buildMenuList never
     * reads it in that case.
     */
    override fun onLoginStateChanged(isLogin: Boolean, responseData: FourbsLoginResponseBase?) {
        info("onChangedLogin() called. /isLogin:$isLogin")
        // buildMenuList calls requireContext and requireActivity, which throw once the fragment is
        // detached, so a detached fragment returns here.
        if (isAdded.not()) return
        if (isLogin) {
            actionLoginSession(false) {
                // Checked again because the callback can run after the call that scheduled it,
                // when the fragment may already be detached.
                if (isAdded.not()) return@actionLoginSession
                // With loginData present, the logged-in menu is built from it. Without it, the
                // logged-out menu is built, even though the login state said logged in.
                loginData?.let { buildMenuList(true, it) } ?: buildMenuList(false, null)
            }
        } else {
            buildMenuList(false, responseData)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // パーツ webviewが存在しないなら作成
        if (childFragmentManager.findFragmentByTag("PartsWebViewFragmentTag") == null) {
            // The tag lookup stops a second web view from being added when the view is recreated.
            // getWebFragment finds it by the same tag, so the host's listeners are set up for it.
            childFragmentManager.commitNow {
                // commitNow applies the replace synchronously, so the child exists before
                // super.onViewCreated runs below.
                replace(
                    R.id.partsWebViewContainer,
                    PartsWebViewFragment(),
                    "PartsWebViewFragmentTag"
                )
            }
        }
        super.onViewCreated(view, savedInstanceState)
        // The session check runs on every view creation, and both the menu and any requested page
        // wait for its callback.
        actionLoginSession(false) {
            if (isAdded.not()) return@actionLoginSession
            loginData?.let { buildMenuList(true, it) } ?: buildMenuList(false, null)
            // 遷移後に開くページが指定されていれば表示
            arguments?.getString("openPageAfterNavigate")?.let {
                // The argument must exactly name a WebPath constant, because valueOf throws
                // otherwise. The same string goes on as "from": for example, "COUPON" opens
                // WebPath.COUPON when logged in, or shows login and comes back through the
                // "COUPON" branch of onClosedBottomUpScreen2.
                openPartsWebView(this@OtherFragment, loginData != null, WebPath.valueOf(it), it)
            }
        }
    }

    /**
     * Builds the whole list from scratch on each call, and the order of the adds is the display
     * order. Logged out gives 15 rows: 3 headers, 5 content items, push setting, 5 service links
     * and the version. Logged in adds up to four more: health point, cafe, info and the final
     * change-login row, for at most 19.
     */
    fun buildMenuList(isLogin: Boolean, responseData: FourbsLoginResponseBase?) {
        with(binder.exList) {
            val itemList = mutableListOf<MenuItem>()

            // Every tappable row uses this one type; only headers, the version and the
            // change-login row use another.
            val defaultOpenItemType = MenuItemType.NORMAL

            info("generateList /isLogin:$isLogin")

            //  コンテンツ
            itemList.add(
                MenuItem(
                    type = MenuItemType.HEADER,
                    data = getString(R.string.app_otherfragment_header_contents)
                )
            )
            if (isLogin) {
                // Visible: ログイン済み && 会員から表示フラグ
                fun isVisibleHealthPoint(): Boolean {
                    // The cast assumes the host activity is a BottomupBaseActivity and throws
                    // otherwise.
                    val loginResponse =
                        (requireActivity() as BottomupBaseActivity).getBinding().headerFragment
                            .getFragment<PartsHeaderFragment>().viewModel.loginResponse
                    loginResponse ?: return false
                    return loginResponse.healthFlgVisible
                }
                val isVisible = isVisibleHealthPoint()
                if (isVisible) {
                    // With isLogin true, every caller in this class passes a non-null response, so
                    // the !! holds for those calls.
                    val healthPointData = responseData!!.healthFlgType
                    val data =
                        FourbsLoginResponseBase.HealthFlgType.getMessage(requireContext(), healthPointData)
                    val onTapAction = EarnHealthPointAction(
                        this@OtherFragment,
                        healthPointData
                    )
                    itemList.add(
                        MenuItem(
                            type = defaultOpenItemType,
                            data = data,
                            action = onTapAction
                        )
                    )
                }
            }
            // Because && short-circuits, isCafeVisible is consulted only when the user is logged
            // in.
            if (isLogin && isCafeVisible()) {
                val data = getString(R.string.app_cafe_online)
                val onTapAction = ReturnToLoginAction(this@OtherFragment)
                itemList.add(MenuItem(type = defaultOpenItemType, data = data, action = onTapAction))
            }

            // This content row and the four after it are added in both states; isLogin is passed
            // into their actions instead.
            run {
                val data = getString(R.string.app_otherfragment_item_contents_mailmagagine)
                val onTapAction = SendMailAction(this@OtherFragment, isLogin)
                itemList.add(MenuItem(type = defaultOpenItemType, data = data, action = onTapAction))
            }
            run {
                val data = getString(R.string.app_otherfragment_item_contents_kaiinsho)
                val onTapAction = OpenMemberCardAction(this@OtherFragment, isLogin)
                itemList.add(MenuItem(type = defaultOpenItemType, data = data, action = onTapAction))
            }

            run {
                val data = getString(R.string.app_otherfragment_item_contents_coupon)
                val onTapAction = OpenCouponAction(this@OtherFragment, isLogin)
                itemList.add(MenuItem(type = defaultOpenItemType, data = data, action = onTapAction))
            }

            run {
                val data = getString(R.string.app_otherfragment_item_contents_resolpoint)
                val onTapAction = OpenResolPointAction(this@OtherFragment, isLogin)
                itemList.add(MenuItem(type = defaultOpenItemType, data = data, action = onTapAction))
            }

            run {
                val data = getString(R.string.app_otherfragment_item_contents_resolpress)
                val onTapAction = OpenResolPressAction(this@OtherFragment, isLogin)
                itemList.add(MenuItem(type = defaultOpenItemType, data = data, action = onTapAction))
            }

            if (isLogin) {
                // Visible: ログイン済み && お知らせフラグ
                val loginResponse =
                    (requireActivity() as BottomupBaseActivity).getBinding().headerFragment
                        .getFragment<PartsHeaderFragment>().viewModel.loginResponse
                // Comparing with true makes a null response and a false flag both hide the info
                // row.
                val isVisible = loginResponse?.infoFlgBoolean == true
                if (isVisible) {
                    val data = getString(R.string.app_otherfragment_item_contents_inf)
                    val onTapAction = OpenInfoAction(this@OtherFragment)
                    itemList.add(
                        MenuItem(
                            type = defaultOpenItemType,
                            data = data,
                            action = onTapAction
                        )
                    )
                }
            }

            //  アプリ設定
            run {
                val data = getString(R.string.app_otherfragment_header_appsetting)
                itemList.add(MenuItem(type = MenuItemType.HEADER, data = data))
            }
            run {
                val data = getString(R.string.app_otherfragment_item_appsetting_push)
                val onTapAction = OpenPushSettingAction(this@OtherFragment)
                itemList.add(MenuItem(type = defaultOpenItemType, data = data, action = onTapAction))
            }

            // その他
            run {
                val data = getString(R.string.app_otherfragment_header_about_service)
                itemList.add(MenuItem(type = MenuItemType.HEADER, data = data))
            }
            // 利用ガイド
            run {
                val data = getString(R.string.app_otherfragment_item_about_service_usage)
                val onTapAction = OpenGuideAction(this@OtherFragment)
                itemList.add(MenuItem(type = defaultOpenItemType, data = data, action = onTapAction))
            }
            // よくある質問
            run {
                val data = getString(R.string.app_otherfragment_item_about_service_faq)
                val onTapAction = OpenFaqAction(this@OtherFragment)
                itemList.add(MenuItem(type = defaultOpenItemType, data = data, action = onTapAction))
            }
            // プライバシーポリシー
            run {
                val data = getString(R.string.app_otherfragment_item_about_service_privacy)
                val onTapAction = OpenPrivacyAction(this@OtherFragment)
                itemList.add(MenuItem(type = defaultOpenItemType, data = data, action = onTapAction))
            }
            // 利用規約
            run {
                val data = getString(R.string.app_otherfragment_item_about_service_kiyaku)
                val onTapAction = OpenUserPolicyAction(this@OtherFragment)
                itemList.add(MenuItem(type = defaultOpenItemType, data = data, action = onTapAction))
            }
            // 特定商取引法に基づく表記
            run {
                val data = getString(R.string.app_otherfragment_item_about_service_hyouki)
                val onTapAction = OpenTokushoAction(this@OtherFragment)
                itemList.add(MenuItem(type = defaultOpenItemType, data = data, action = onTapAction))
            }
            // バージョン
            itemList.add(MenuItem(type = MenuItemType.APP_VERSION, data = "3.0.0"))

            info("initializeList /isLogin:$isLogin")
            // ログアウト
            if (isLogin) {
                itemList.add(
                    MenuItem(
                        type = MenuItemType.CHANGE_LOGIN_ID,
                        action = ShowLogoutDialogAction(this@OtherFragment)
                    )
                )
            }

            // A new GroupListAdapter is set on every call rather than updating the existing one.
            setAdapter(GroupListAdapter(requireContext(), itemList))
        }
    }


    companion object {
        /**
         * Logged in: loads the path into the embedded web fragment, if one is found, and makes its
         * container visible. Logged out: opens LoginFragment as a bottom-up screen with "from" in
         * NavigationArgs; onClosedBottomUpScreen2 then reads a "from" key from that screen's
         * result.
         */
        fun openPartsWebView(
            hostFragment: OtherFragment,
            isLoginParts: Boolean,
            webPath: WebPath,
            from:String
        ) {
            if (isLoginParts) {
                hostFragment.getWebFragment()?.loadWebPath(webPath, null)
                with(hostFragment.binder) {
                    // The safe call leaves visibility unchanged when the container view is not
                    // found.
                    root.findViewById<FrameLayout>(R.id.partsWebViewContainer)?.visibility = View.VISIBLE
                }
            } else {
                hostFragment.showBottomUpScreen(LoginFragment(), NavigationArgs(from).toBundle())
            }
        }

        /**
         * Asks the activity to change tabs, passing a MyPageStateRestorer bundle built from four
         * booleans.
         */
        @JvmStatic
        fun navigateToMail(hostFragment: OtherFragment) {
            (hostFragment.requireActivity() as BottomupBaseActivity)
                .updateTabMenu(MyPageStateRestorer(false, false, true, false).toBundle())
        }

        /**
         * The maintenance flag in the login result takes priority: when it is true,
         * navigateToDestination runs and block is skipped. Otherwise block runs only if loginData
         * is set, so a login screen closed without a login does nothing.
         */
        fun runOrRedirectMaintenance(
            hostFragment: OtherFragment,
            resultData: Bundle,
            block: () -> Unit
        ) {
            val isRedirectMaintenance = resultData.getBoolean("isRedirectMaintenance", false)
            if (isRedirectMaintenance) {
                hostFragment.navigateToDestination()
            } else {
                if (hostFragment.loginData != null) {
                    block.invoke()
                }
            }
        }
    }

    /**
     * The base class sees the result first, and a true from it ends handling here. Only
     * LoginFragment results are handled: "from" names the page that needed login. For example,
     * "COUPON" calls openPartsWebView with isLoginParts true, so the page loads instead of showing
     * login again.
     */
    override fun onClosedBottomUpScreen2(targetFragment: BaseFragment<*>, resultData: Bundle): Boolean {
        if (super.onClosedBottomUpScreen2(targetFragment, resultData)) return true
        when (targetFragment) {
            is LoginFragment -> {
                val from = resultData.getString("from")
                when (from) {
                    "MAIL" -> runOrRedirectMaintenance(this, resultData) {
                        navigateToMail(this)
                    }

                    "COUPON" -> runOrRedirectMaintenance(this, resultData) {
                        openPartsWebView(this, true, WebPath.COUPON, "COUPON")
                    }

                    "RESOL_POINT" -> runOrRedirectMaintenance(this, resultData) {
                        openPartsWebView(this, true, WebPath.RESOL_POINT, "RESOL_POINT")
                    }

                    "RESOLPRESS" -> runOrRedirectMaintenance(this, resultData) {
                        openPartsWebView(this, true, WebPath.RESOLPRESS, "RESOLPRESS")
                    }

                    "MEMBER_CARD" -> runOrRedirectMaintenance(this, resultData) {
                        openPartsWebView(this, true, WebPath.MEMBER_CARD, "MEMBER_CARD")
                    }

                    else -> {
                        warn("onClosedBottomUpScreen() from PartsLoginFragment. unknown from:$from")
                        // Unknown "from" values report the result as unhandled, as do results from
                        // any fragment other than LoginFragment.
                        return false
                    }
                }
                // True for all five known "from" values, whether or not block actually ran.
                return true
            }

            else -> return false
        }
    }

    override fun initObservers() {
        // Lets data-bound views follow the view's lifecycle rather than the fragment's.
        binder.lifecycleOwner = viewLifecycleOwner
    }

    override fun getRootView(): View = binder.root

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OtherBinding {
        // The view is not attached to container here; it is only returned.
        return OtherBinding.inflate(inflater, container, false)
    }

    override fun getFragmentState(): ScreenViewModel {
        return viewModel
    }
    override fun createArgumentStore(): ArgumentStore {
        return OtherFragmentCallbacks()
    }

    override fun getWebFragment(): PartsWebViewFragment? {
        // The safe cast gives null both when no fragment has the tag and when the tagged fragment
        // is not a PartsWebViewFragment.
        return childFragmentManager.findFragmentByTag("PartsWebViewFragmentTag") as? PartsWebViewFragment
    }

    // ui settings
    final override fun isToolbarRequired() = true
    override fun isHeaderContainerVisible() = true
    override fun getNavDestinationId(): Int = R.id.action_otherFragment_to_servermaintenanceFragment
    override fun getNavIconId(): Int = R.id.tabMenuAction_otherFragment_to_otherFragment
    override fun getNavLabelId(): Int = R.id.tabMenuAction_otherFragment_to_searchFragment
    override fun getNavTitleId(): Int = R.id.tabMenuAction_otherFragment_to_myPageFragment
    override fun getNavMenuId(): Int = R.id.tabMenuAction_otherFragment_to_homeFragment
}
