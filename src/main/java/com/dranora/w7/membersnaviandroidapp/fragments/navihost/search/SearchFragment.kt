/*
 * Hosts the search screen: it inflates SearchBinding, binds a lazily created SearchViewModel into
 * the layout, and gives the base class a SearchArgumentStore, the root view, the APP_SEARCH_VIEW
 * web path and navigation action ids. The tab actions lead to home, my page, other and back to
 * search itself, while the destination id leads to server maintenance. getWebFragment finds the
 * PartsWebViewFragment inside the layout's container, and the login callback does nothing.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.navihost.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.SearchBinding
import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel
import app.webview.WebPath
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import searchscreen.NavHostBaseFragment
import app.ui.base.getFragment
import searchscreen.SearchArgumentStore

/**
 * 検索画面
 */
class SearchFragment :
    NavHostBaseFragment<SearchBinding>() {

    /**
     * viewModels returns a Lazy, so the SearchViewModel is created on the first .value read and
     * that same instance is then shared by initViews and getFragmentState.
     */
    val viewModelLazy =
        viewModels<SearchViewModel>()

    override fun createArgumentStore(): ArgumentStore =
        SearchArgumentStore()

    /**
     * The cast throws if binding is still null, so this relies on createBinding having run first.
     */
    override fun initViews() {
        (binding as SearchBinding).viewModel = viewModelLazy.value
    }

    /**
     * Using viewLifecycleOwner rather than the fragment ties the layout's observers to the view,
     * so they stop when the view is destroyed even if the fragment lives on.
     */
    override fun initObservers() {
        (binding as SearchBinding).lifecycleOwner =
            viewLifecycleOwner
    }

    override fun getRootView(): View = (binding as SearchBinding).root

    override fun getFragmentState(): ScreenViewModel =
        viewModelLazy.value

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SearchBinding =
        SearchBinding.inflate(inflater, container, false)

    override fun createPendingNavigation(): WebPath =
        WebPath.APP_SEARCH_VIEW

    override fun isHeaderContainerVisible(): Boolean = true


    override fun getNavDestinationId(): Int =
        R.id.action_searchFragment_to_servermaintenanceFragment


    /**
     * タブメニューのサーチボタンをクリックした際の遷移アクションID
     *
     * (自分から自分に遷移)
     */
    override fun getNavLabelId(): Int =
        R.id.tabMenuAction_searchFragment_to_searchFragment


    /**
     * タブメニューのホームボタンをクリックした際の遷移アクションID
     */
    override fun getNavMenuId(): Int =
        R.id.tabMenuAction_searchFragment_to_homeFragment


    /**
     * タブメニューのマイページボタンをクリックした際の遷移アクションID
     */
    override fun getNavTitleId(): Int =
        R.id.tabMenuAction_searchFragment_to_myPageFragment


    /**
     * タブメニューの他ボタンをクリックした際の遷移アクションID
     */
    override fun getNavIconId(): Int =
        R.id.tabMenuAction_searchFragment_to_otherFragment


    override fun isToolbarRequired(): Boolean =
        true


    //region アプリ画面の内容


    /**
     * 検索用WebViewを所有するフラグメントを返す。
     */
    override fun getWebFragment(): PartsWebViewFragment? =
        (binding as SearchBinding?)
            ?.container?.getFragment<PartsWebViewFragment>()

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
        // Only delegates to the base class; no search-specific setup follows.
        super.onViewCreated(view, savedInstanceState)
    }


}
