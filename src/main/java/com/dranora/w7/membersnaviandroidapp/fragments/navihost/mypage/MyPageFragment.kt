package com.dranora.w7.membersnaviandroidapp.fragments.navihost.mypage

import app.activity.callbacks.BottomupBaseActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.WebBaseFragment
import bundles.BundleFactory
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase
import com.dranora.w7.membersnaviandroidapp.fragments.parts.tabmenu.PartsTabMenuFragment
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import app.databinding.MyPageBinding
import app.login.fragments.LoginFragment
import app.login.fragments.NavigationArgs
import mypage.actions.MyPageStateRestorer
import mypagetab.MyPageTabHostFragment
import app.webview.WebPath
import app.zallavik.ZallaVikApplyFragment
import results.FragmentResults

/**
 * My page tab host. Without login data it opens the login screen first. It also reacts to
 * user-info and point-inquiry results.
 */
class MyPageFragment : MyPageTabHostFragment() {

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

    override fun onLoginStateChanged(isLogin: Boolean, refreshLoginData: FourbsLoginResponseBase?) {
    }

    // The page to open is chosen from the flags held by the view model
    override fun createPendingNavigation(): WebPath {
        // The first flag that is set wins, in this order, and MYPAGE is used when none are. For
        // example, isBusy and isRefreshing both true give CAFETERIA.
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

        // When not logged in, the login screen opens instead of the page. Closing it is handled in
        // onClosedBottomUpScreen2.
        if (loginData == null) {
            showBottomUpScreen(LoginFragment(), NavigationArgs(TAG).toBundle(), dontUpdateBackStackEntry = true)
        } else {
            navigateLater()
        }

        // Both listeners are tied to viewLifecycleOwner and are removed with the view. The
        // "callZallaVik" result bundle is passed unchanged as the inquiry screen's arguments.
        parentFragmentManager.setFragmentResultListener(
            "userInfoChanged",
            viewLifecycleOwner
        ) { _, _ -> getWebFragment()?.refreshPage2() }
        parentFragmentManager.setFragmentResultListener(
            "callZallaVik",
            viewLifecycleOwner
        ) { _, result -> showBottomUpScreen(ZallaVikApplyFragment(), result) }
    }

    override fun onClosedBottomUpScreen2(fragment: WebBaseFragment<*>?, bundle: Bundle?): Boolean {
        val isConsumed = super.onClosedBottomUpScreen2(fragment, bundle)

        if (!isConsumed) {
            when (fragment) {
                is LoginFragment -> {
                    "closed PartsLoginFragment /bundle:$bundle".debug()
                    // Closing the login or point-inquiry screen must supply a bundle, since a null
                    // bundle throws here. A missing "isRedirectMaintenance" key counts as false.
                    if (!bundle!!.getBoolean("isRedirectMaintenance", false)) {
                        // Login closed without logging in, so the tab menu's selected tab is
                        // reopened and this page is left. Each tab gets a new bundle from
                        // BundleFactory. For any other tab value nothing happens.
                        if (loginData == null) {
                            val defaultBundle = BundleFactory.create()
                            val activity = requireActivity() as BottomupBaseActivity
                            val partsTabMenuFragment = activity.getBinding2().tabMenuFragment.getFragment<PartsTabMenuFragment>()
                            "clickTabmenuPastProgrammatically() /pastSelectedType:${partsTabMenuFragment.tabViewModel.getSelectedTab()}".debug()
                            when (partsTabMenuFragment.tabViewModel.getSelectedTab()) {
                                PartsTabMenuFragment.TabItem.FIRST -> {
                                    partsTabMenuFragment.openFirstTab(defaultBundle)
                                }
                                PartsTabMenuFragment.TabItem.SECOND -> {
                                    partsTabMenuFragment.openSecondTab(defaultBundle)
                                }
                                PartsTabMenuFragment.TabItem.OTHER -> {
                                    // For the other tab, the result is set on the tab menu before
                                    // the tab is opened.
                                    FragmentResults.setResult(partsTabMenuFragment, "tabMenuActionOther", defaultBundle)
                                    partsTabMenuFragment.openOtherTab("clickTabmenuOtherProgrammatically", PartsTabMenuFragment.TabItem.OTHER)
                                }
                                PartsTabMenuFragment.TabItem.FOURTH -> {
                                    partsTabMenuFragment.openFourthTab(defaultBundle)
                                }
                                else -> {
                                }
                            }
                        } else {
                            navigateLater()
                        }
                    } else {
                        // On a maintenance redirect, focus is dropped and navigateToDestination
                        // runs in place of any page load.
                        getRootView().clearFocus()
                        navigateToDestination()
                    }
                }
                is ZallaVikApplyFragment -> {
                    if (!bundle!!.getBoolean("isRedirectMaintenance", false)) {
                        // The page is refreshed only when "complete" is true. A missing key reads
                        // as false.
                        val isComplete = bundle.getBoolean("complete")
                        if (isComplete) getWebFragment()?.refreshPage2()
                    } else {
                        getRootView().clearFocus()
                        navigateToDestination()
                    }
                }
                else -> {
                    // Only the login and point-inquiry screens are expected here. Any other
                    // fragment, or null, throws. The method always returns true.
                    throw IllegalAccessError("onClosedBottomUpScreen Critical error.")
                }
            }
        }

        return true
    }

    override fun initObservers() {
        getBinding().lifecycleOwner = viewLifecycleOwner
    }

    override fun createArgumentStore() = MyPageStateRestorer()

    override fun getRootView() = getBinding().root

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = MyPageBinding.inflate(inflater, container, false)
}
