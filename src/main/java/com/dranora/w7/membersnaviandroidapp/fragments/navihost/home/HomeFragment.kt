/*
 * Runs the home tab screen: it binds HomeViewModel to the layout, receives page reports from the
 * embedded web view, and on each view creation decides whether to navigate to the page
 * createPendingNavigation names, WebPath.HOME. The journal floating button is shown only while
 * login data exists. One-shot flags on the view model, which outlives the view, open the
 * registration or member-confirm screen once. When a bottom-up screen closes, the base class
 * handles it first.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.navihost.home

import app.activity.callbacks.BottomupBaseActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BaseFragment
import app.ui.base.getFragment
import app.ui.results.ResultDispatcher
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import app.databinding.HomeFragmentBindingBase
import app.registration.BackResultBinder
import app.registration.PartsFirstRegistFragment
import hometab.HomeArgumentStore
import hometab.TabHostFragment
import ui.partsjournal.PartsJournalArgumentStore
import ui.partsjournal.PartsJournalFragment
import app.util.SafeClickListener
import app.memberconfirm.MemberConfirmBundleBuilder
import app.memberconfirm.PartsMemberConfirmFragment
import app.webview.WebPath

class HomeFragment : TabHostFragment<HomeFragmentBindingBase>() {

    val viewModel: HomeViewModel by viewModels()

    companion object {
        // Lives in the companion object, so one value is shared by every HomeFragment instance for
        // the whole process, not per view; the first onViewCreated that reads true sets it to
        // false.
        var firstShow = true
    }

    override fun getNavDestinationId() = R.id.action_homeFragment_to_servermaintenanceFragment
    override fun getNavMenuId() = R.id.tabMenuAction_homeFragment_to_homeFragment
    override fun getNavTitleId() = R.id.tabMenuAction_homeFragment_to_myPageFragment
    override fun getNavIconId() = R.id.tabMenuAction_homeFragment_to_otherFragment
    override fun getNavLabelId() = R.id.tabMenuAction_homeFragment_to_searchFragment

    override fun isToolbarRequired() = true
    override fun isHeaderContainerVisible() = true

    override fun initViews() {
        getBinding().setViewModel(viewModel)
    }

    override fun getFragmentState() = viewModel
    /**
     * Returns null once the binding has been cleared, so no web fragment is handed out after the
     * view is destroyed.
     */
    override fun getWebFragment(): PartsWebViewFragment? =
        _binding?.webViewFragment?.getFragment<PartsWebViewFragment>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must equal the one the child web view passes to setFragmentResult; registering
        // on childFragmentManager with viewLifecycleOwner means only child results arrive and the
        // listener goes away with the view.
        val requestKey = "pageDomain"
        // The web view reports each finished page: the header learns the current page and the
        // journal button shows only on the top page while logged in
        childFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner, ResultDispatcher(this, 10))

        if (firstShow) {
            firstShow = false
            navigateLater()
        } else {
            // Later shows decide inside the login session callback: no login data navigates,
            // loginFlg "1" navigates, and loginFlg "2" skips navigation and only logs.
            actionLoginSession(true) {
                val pendingLoginData = loginData
                if (pendingLoginData == null) {
                    navigateLater(); return@actionLoginSession
                }
                if (pendingLoginData.loginFlg != "2") {
                    navigateLater()
                }
                "firstShow is false and loginFlg is ${pendingLoginData.loginFlg}  / HomeFragment onViewCreated".debug()
            }
        }

        // also returns its non-null receiver, so the elvis branch runs only when loginData is
        // null, and the button's visibility matches the login state as soon as the view exists.
        loginData?.also {
            onLoginStateChanged(true, it)
        } ?: onLoginStateChanged(false, null)

        getBinding().fab.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity) {
            getBinding().webViewFragment.clearFocus()
            showBottomUpScreen(
                PartsJournalFragment(),
                PartsJournalArgumentStore().toBundle()
            )
        })

        // Registration wins when both flags are set: only one screen opens per view creation, and
        // pendingConfirmNow stays true for the next one. Each flag and its argumentStore entry are
        // cleared before the screen opens, so recreating the view does not open it again.
        if (viewModel.pendingRegisterNow) {
            viewModel.pendingRegisterNow = false
            argumentStore.put("isRegisterNow", false, null)
            showBottomUpScreen(
                PartsFirstRegistFragment(),
                BackResultBinder().toBundle()
            )
        } else if (viewModel.pendingConfirmNow) {
            viewModel.pendingConfirmNow = false
            argumentStore.put("isConfirmNow", false, null)
            showBottomUpScreen(
                PartsMemberConfirmFragment(),
                MemberConfirmBundleBuilder().toBundle()
            )
        }
    }

    override fun onLoginStateChanged(isLogin: Boolean, pendingLoginData: FourbsLoginResponseBase?) {
        "onChangedLogin() called. /isLogin:$isLogin".ErrorLog()
        // GONE also frees the button's layout space; the safe call does nothing when the binding
        // is already cleared.
        _binding?.fab?.visibility = if (isLogin)
            View.VISIBLE
        else
            View.GONE
    }

    override fun createPendingNavigation(): WebPath = WebPath.HOME

    override fun onClosedBottomUpScreen2(fragment: BaseFragment<*>, bundle: Bundle): Boolean {
        val isConsumed = super.onClosedBottomUpScreen2(fragment, bundle)

        // Reached only when the base class did not consume the close; any fragment type other than
        // the three this class opens throws IllegalAccessError, and every other path returns true.
        if (!isConsumed) {
            val strLog = when(fragment) {
                is PartsJournalFragment -> {
                    "closed PartsJournalFragment /bundle:$bundle"
                }
                is PartsFirstRegistFragment -> {
                    "closed PartsFirstRegistFragment /bundle:$bundle"
                }
                is PartsMemberConfirmFragment -> {
                    "closed PartsMemberConfirmFragment /bundle:$bundle"
                }
                else -> {
                    throw IllegalAccessError("onClosedBottomUpScreen Critical error.")
                }
            }
            strLog.debug()
        }

        return true
    }

    override fun initObservers() {
        // Ties data binding to the view lifecycle, so observable data in the layout updates only
        // while the view is alive.
        getBinding().lifecycleOwner = viewLifecycleOwner
    }

    override fun createArgumentStore() = HomeArgumentStore()

    override fun getRootView(): View {
        return getBinding().root
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = HomeFragmentBindingBase.inflate(inflater, container, false)
}
