/*
 * Declares three typed keys; the two-flag constructor sets them through put2, and bindArguments
 * copies them into HomeViewModel's pending flags and web-view bundle.
 */
package hometab

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.ui.base.ArgumentStore
import app.ui.base.BaseFragment
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.home.HomeViewModel

/**
 * Arguments of the home tab: open the first-registration screen (isRegisterNow) or the
 * member-confirm screen (isConfirmNow) once, and the bundle for the first page the web view loads.
 */
class HomeArgumentStore() : ArgumentStore() {

    /**
     * The no-argument constructor leaves every key unset, so binding then falls back to false,
     * false and an empty Bundle.
     */
    constructor(isRegisterNow: Boolean, isConfirmNow: Boolean) : this() {
        put2("isRegisterNow", isRegisterNow)
        put2("isConfirmNow", isConfirmNow)
    }

    override fun getConfiguration(): Map<String, ArgumentType> = ARG_TYPES

    /**
     * The cast requires a HomeViewModel; a null from getFromBundle takes the fallback after each
     * ?:, so these fields never receive null here.
     */
    override fun bindArguments(fragment: BaseFragment<*>, viewModel: ViewModel, bundle: Bundle?) {
        val homeViewModel = viewModel as HomeViewModel
        homeViewModel.pendingRegisterNow = getFromBundle("isRegisterNow", bundle) as Boolean? ?: false
        homeViewModel.pendingConfirmNow = getFromBundle("isConfirmNow", bundle) as Boolean? ?: false
        homeViewModel.bundleToWebview = getFromBundle("bundleToWebview", bundle) as Bundle? ?: Bundle()
    }

    /**
     * Empty: no key writes straight into a view.
     */
    override fun putDefault(fragment: BaseFragment<*>, key: String, data: Any) {
    }

    companion object {
        val ARG_TYPES = mapOf(
            "isRegisterNow" to ArgumentType.BOOLEAN,
            "isConfirmNow" to ArgumentType.BOOLEAN,
            "bundleToWebview" to ArgumentType.BUNDLE,
        )
    }
}
