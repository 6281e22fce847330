/*
 * Shows a server maintenance screen with no header, toolbar or tab menu, and its four tab action
 * getters throw instead of returning ids. Like the search screen, it inflates
 * ServerMaintenanceBinding, binds a lazily created ServerMaintenanceViewModel, sets the view
 * lifecycle owner, supplies a ServerMaintenanceArgumentStore and finds the PartsWebViewFragment in
 * fragmentContainer. Its destination action points back to itself, and after the base view setup
 * it calls lockBackPress.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.navihost.servermaintenance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.ServerMaintenanceBinding
import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import maintenancescreen.NavHostBaseFragment
import app.ui.base.getFragment
import maintenancescreen.ServerMaintenanceArgumentStore

/**
 * サーバメンテナンス画面
 */
class ServerMaintenanceFragment :
    NavHostBaseFragment<ServerMaintenanceBinding>() {

    /**
     * The tab menu is hidden here, so these ids are not expected to be read; any call throws
     * IllegalAccessError naming TAG and the method.
     */
    override fun getNavMenuId(): Int {
        throw IllegalAccessError("$TAG:getTabmenuHomeActionId() called.")
    }

    override fun getNavLabelId(): Int {
        throw IllegalAccessError("$TAG:getTabmenuSearchActionId() called.")
    }

    override fun getNavTitleId(): Int {
        throw IllegalAccessError("$TAG:getTabmenuMypageActionId() called.")
    }

    override fun getNavIconId(): Int {
        throw IllegalAccessError("$TAG:getTabmenuOtherActionId() called.")
    }

    /**
     * This is a Lazy: the view model is created on the first .value read, and that same instance
     * then serves both initViews and getFragmentState.
     */
    val viewModelLazy =
        viewModels<ServerMaintenanceViewModel>()

    override fun createArgumentStore(): ArgumentStore =
        ServerMaintenanceArgumentStore()

    /**
     * Casting a null binding throws, so this relies on createBinding having run first.
     */
    override fun initViews() {
        (binding as ServerMaintenanceBinding).viewModel = viewModelLazy.value
    }

    /**
     * Using viewLifecycleOwner ties the layout's observers to the view rather than to the
     * fragment.
     */
    override fun initObservers() {
        (binding as ServerMaintenanceBinding).lifecycleOwner =
            viewLifecycleOwner
    }

    override fun getRootView(): View = (binding as ServerMaintenanceBinding).root

    override fun getFragmentState(): ScreenViewModel =
        viewModelLazy.value

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ServerMaintenanceBinding =
        ServerMaintenanceBinding.inflate(inflater, container, false)

    /**
     * Both this and isToolbarRequired return false here, whereas the search screen returns true
     * for each.
     */
    override fun isHeaderContainerVisible(): Boolean = false

    override fun isToolbarRequired(): Boolean = false


    /**
     * The destination action leads from this screen back to itself rather than to another screen.
     */
    override fun getNavDestinationId(): Int =
        R.id.action_servermaintenanceFragment_to_servermaintenanceFragment

    //region アプリ画面の内容


    /**
     * WebViewを所有するフラグメントを返す。
     */
    override fun getWebFragment(): PartsWebViewFragment? =
        (binding as ServerMaintenanceBinding?)?.fragmentContainer?.getFragment<PartsWebViewFragment>()

    /**
     * Fourbs SDK ログイン 結果受け取り
     */
    override fun onLoginStateChanged(
        isSuccess: Boolean,
        result: FourbsLoginResponseBase?
    ) {
    }


    //endregion


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // It is called after super.onViewCreated has returned, so it runs once the base class's
        // own view setup is done.
        this.lockBackPress()

    }


}
