/*
 * Runs the my-page tab screen: on view creation with no login data it opens LoginFragment as a
 * bottom-up screen, otherwise it schedules navigation to the web page createPendingNavigation
 * picks from view-model flags. Child results either refresh the web page after a user-info change
 * or go through ResultDispatcher for the "callZallaVik" inquiry, with onZallaVikCalled and
 * onInvalidZallaVik showing and hiding loading. When the login screen closes still without login,
 * the user is sent back to the previously selected tab; a maintenance redirect from either
 * bottom-up screen leads to navigateToDestination instead.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage

import app.activity.callbacks.BottomupBaseActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import app.ui.base.getFragment
import app.ui.results.ResultDispatcher
import androidx.fragment.app.setFragmentResult
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase
import com.dranora.w7.membersnaviandroidapp.fragments.parts.tabmenu.PartsTabMenuFragment
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import app.databinding.MyPageBinding
import app.login.fragments.LoginFragment
import app.login.fragments.NavigationArgs
import mypage.actions.MyPageStateRestorer
import mypage.actions.HiltFragmentBase
import app.webview.WebPath
import app.zallavik.ZallaVikApplyFragment

class MyPageFragment : HiltFragmentBase<MyPageBinding>() {

    companion object {
        const val defaultCode = 0
    }

    val viewModel: MyPageViewModel by viewModels()

    override fun getNavDestinationId() = R.id.action_myPageFragment_to_servermaintenanceFragment
    override fun getNavMenuId() = R.id.tabMenuAction_myPageFragment_to_homeFragment
    override fun getNavTitleId() = R.id.tabMenuAction_myPageFragment_to_myPageFragment
    override fun getNavIconId() = R.id.tabMenuAction_myPageFragment_to_otherFragment
    override fun getNavLabelId() = R.id.tabMenuAction_myPageFragment_to_searchFragment

    override fun isToolbarRequired() = true
    override fun isHeaderContainerVisible() = true
    override fun isHomeFragment() = true

    override fun initViews() {
        getBinding().setViewModel(viewModel)
    }

    override fun getFragmentState() = viewModel
    override fun getWebFragment(): PartsWebViewFragment? =
        _binding?.webViewFragment?.getFragment<PartsWebViewFragment>()

    /**
     * Login changes are not acted on here; this tab reacts to login only in onViewCreated and when
     * the login screen closes.
     */
    override fun onLoginStateChanged(isLogin: Boolean, refreshLoginData: FourbsLoginResponseBase?) {
    }

    // The page to open is chosen from the flags held by the view model
    override fun createPendingNavigation(): WebPath {
        // The first true flag wins, in this order: with isBusy and isRefreshing both true the
        // result is CAFETERIA, and with no flag set it is MYPAGE.
        val ret = when {
            viewModel.isDialogShowing -> {
                WebPath.RESOL_POINT_LIST
            }
            viewModel.isBusy -> {
                WebPath.CAFETERIA
            }
            viewModel.isRefreshing -> {
                WebPath.MAIL_MAGAZINE
            }
            viewModel.isLoginChecked -> {
                WebPath.CAFE_ONLINE_APPLY_LIST
            }
            else -> {
                WebPath.MYPAGE
            }
        }
        "getTransPage() /ret:${ret.name}".debug()

        return ret
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without login data nothing is navigated yet; the decision moves to
        // onClosedBottomUpScreen2 when the login screen closes. TAG is passed so the login screen
        // receives this fragment's tag in its arguments.
        if (loginData == null) {
            showBottomUpScreen(LoginFragment(), NavigationArgs(TAG).toBundle())
        } else {
            navigateLater()
        }

        // Both listeners are tied to viewLifecycleOwner and are removed with the view. The
        // "callZallaVik" result bundle is passed unchanged as the inquiry screen's arguments.
        childFragmentManager.setFragmentResultListener(
            "userInfoChanged",
            viewLifecycleOwner
        ) { _, _ -> getWebFragment()?.refreshPage() }
        childFragmentManager.setFragmentResultListener(
            "callZallaVik",
            viewLifecycleOwner,
            ResultDispatcher(this, 1)
        )
    }

    override fun onClosedBottomUpScreen2(fragment: BaseFragment<*>, bundle: Bundle): Boolean {
        val isConsumed = super.onClosedBottomUpScreen2(fragment, bundle)

        // Runs only when the base class did not consume the close; true is returned either way,
        // and any fragment other than the two this class opens throws IllegalAccessError.
        if (!isConsumed) {
            when (fragment) {
                is LoginFragment -> {
                    "closed PartsLoginFragment /bundle:$bundle".debug()
                    // A missing "isRedirectMaintenance" key reads as false, so only an explicit
                    // true takes the maintenance branch.
                    if (!bundle.getBoolean("isRedirectMaintenance", false)) {
                        // Still not logged in: the tab menu fragment in the activity's binding
                        // reopens the previously selected tab; the activity must be a
                        // BottomupBaseActivity or the cast throws ClassCastException.
                        if (loginData == null) {
                            val defaultBundle = Bundle()
                            val activity = requireActivity() as BottomupBaseActivity
                            val partsTabMenuFragment = activity.getBinding().tabMenu.getFragment<PartsTabMenuFragment>()
                            "clickTabmenuPastProgrammatically() /pastSelectedType:${partsTabMenuFragment.viewModel.previousTab}".debug()
                            // HOME, SEARCH and MYPAGE use their open methods with an empty bundle;
                            // OTHER is opened by the tab menu fragment posting the
                            // "tabMenuActionOther" result itself and marking OTHER selected; any
                            // other value does nothing and leaves this screen shown.
                            when (partsTabMenuFragment.viewModel.previousTab) {
                                PartsTabMenuFragment.TabItem.HOME -> {
                                    partsTabMenuFragment.openHomeTab(defaultBundle)
                                }
                                PartsTabMenuFragment.TabItem.SEARCH -> {
                                    partsTabMenuFragment.openSearchTab(defaultBundle)
                                }
                                PartsTabMenuFragment.TabItem.OTHER -> {
                                    partsTabMenuFragment.setFragmentResult("tabMenuActionOther", defaultBundle)
                                    partsTabMenuFragment.setSelected("clickTabmenuOtherProgrammatically", PartsTabMenuFragment.TabItem.OTHER)
                                }
                                PartsTabMenuFragment.TabItem.MYPAGE -> {
                                    partsTabMenuFragment.openMypageTab(defaultBundle)
                                }
                                else -> {
                                }
                            }
                        } else {
                            // Login succeeded while the login screen was open, so the pending page
                            // is navigated to now.
                            navigateLater()
                        }
                    } else {
                        getRootView().clearFocus()
                        navigateToDestination()
                    }
                }
                is ZallaVikApplyFragment -> {
                    if (!bundle!!.getBoolean("isRedirectMaintenance", false)) {
                        // "complete" defaults to false when absent, so only a completed apply
                        // reloads the web page.
                        val isComplete = bundle.getBoolean("complete")
                        if (isComplete) getWebFragment()?.refreshPage()
                    } else {
                        getRootView().clearFocus()
                        navigateToDestination()
                    }
                }
                else -> {
                    throw IllegalAccessError("onClosedBottomUpScreen Critical error.")
                }
            }
        }

        return true
    }

    /** ポイント照会の呼び出し開始（判定と読み込みの間はローディング表示） */
    fun onZallaVikCalled() {
        showLoading()
    }

    /** ポイント照会の引数が不正（ローディングを閉じる） */
    fun onInvalidZallaVik() {
        hideLoading()
    }

    override fun initObservers() {
        // Ties data binding to the view lifecycle, so the layout stops observing when the view is
        // destroyed.
        getBinding().lifecycleOwner = viewLifecycleOwner
    }

    override fun createArgumentStore() = MyPageStateRestorer()

    override fun getRootView() = getBinding().root

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = MyPageBinding.inflate(inflater, container, false)
}
