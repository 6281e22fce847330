/*
 * Shows the site's pages inside a WebView and keeps them in step with the app's native screens.
 * Before a page is shown, onPageParsed edits its parsed document: it hides chrome, drops the
 * breadcrumb off menu pages and reroutes print links, and on the update-confirm page it stores the
 * new password in the view model. onViewCreated registers rules that check each next URL and map
 * it to native navigation actions, to a top-page redirect, to an external open through session
 * transfer, or to being ignored. loadWebPath must set currentPage and isMenuPage before loading,
 * because the parse step and the tab rule read them; the update-complete rule reads the stored
 * password.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.parts.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.activity.AppRootFrameLayout
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.models.Item
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.models.MatchType
import app.activity.callbacks.BottomupBaseActivity
import app.databinding.PartsWebViewBinding as FragmentPartsWebviewBinding
import com.dranora.w7.membersnaviandroidapp.activity.MainActivity
import org.jsoup.nodes.Document
import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel
import app.webview.ActionHandler
import app.webview.BaseWebViewFragment
import app.webview.ConditionSet
import app.webview.ErrorHandler
import app.webview.LabeledCondition
import app.webview.LogoutResultHandler
import app.webview.LogoutSuccessHandler
import app.webview.NavAction
import app.webview.NavAction as NavigateAction
import app.webview.TransformedConditionSet
import app.webview.WebPath
import app.webview.WebViewArgs
import app.webview.WebViewFragmentBase
import app.webview.WebViewState
import java.net.URI
import java.net.URLEncoder
import java.util.regex.Pattern

class PartsWebViewFragment : WebViewFragmentBase() {
    /**
     * Fragment-scoped view model; it is also returned as pageState and as the fragment state.
     */
    val viewModel: PartsWebViewViewModel by viewModels()

    companion object {
        @JvmField
        var lastUrl: String? = null

        // Pages that show the menu breadcrumb
        @JvmField
        val menuPages = arrayOf(
                WebPath.MYPAGE,
                WebPath.MAIL_MAGAZINE,
                WebPath.RESOL_POINT_LIST,
                WebPath.CAFETERIA,
                WebPath.CAFE_ONLINE_APPLY_LIST
        )

        // Pages that are opened on top of another page's history
        @JvmField
        val pageAliases = mapOf(
                WebPath.RESOL_POINT_LIST to WebPath.MYPAGE,
                WebPath.CAFETERIA to WebPath.MYPAGE,
                WebPath.MAIL_MAGAZINE to WebPath.MYPAGE
        )
    }

    private fun matchesAccessControl(url: String, item: Item): Boolean {
        return when (item.matchType) {
            MatchType.PERFECT_MATCHING -> Pattern.compile(item.url).matcher(url).matches()
            MatchType.PREFIX_MATCH -> url.startsWith(item.url)
            MatchType.BACKWORD_MATCH -> url.endsWith(item.url)
            MatchType.AMBIGUOUS_MATCH -> Pattern.compile(item.url).matcher(url).find()
        }
    }

    override fun createArgumentStore(): ArgumentStore {
        return WebViewArgs()
    }

    /**
     * The view is inflated without attaching it to the container, as fragments require.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPartsWebviewBinding {
        return FragmentPartsWebviewBinding.inflate(inflater, container, false)
    }

    override fun getRootView(): View {
        return (binding as FragmentPartsWebviewBinding).root
    }

    override fun initViews() {
        (binding as FragmentPartsWebviewBinding).viewModel = viewModel
    }

    /**
     * Binding to viewLifecycleOwner ties data-bound LiveData to the view's lifetime rather than
     * the fragment's.
     */
    override fun initObservers() {
        (binding as FragmentPartsWebviewBinding).lifecycleOwner = viewLifecycleOwner
    }

    override fun onPageParsed(url: String, doc: Document) {
        // Header and footer are hidden by an inline style, not removed, so the elements stay in
        // the document.
        doc.select("header").attr("style","display: none")
        doc.select("footer").attr("style","display: none")
        // isMenuPage comes from loadWebPath, so the breadcrumb survives only on pages listed in
        // menuPages.
        if (!viewModel.isMenuPage) doc.getElementById("bred")?.remove()
        doc.select("a")
                .filter { it.attr("onclick").contains("window.print()") }
                .forEach{
                    val attrs = it.attributes()
                    if (attrs.hasKey("target")) attrs.remove("target")
                    if (attrs.hasKey("onclick")) attrs.remove("onclick")
                    it.attr("href", "android://window_print")
                }
        // Only the first select_menu is trimmed; children at index 1001 and above are removed, so
        // the first 1001 remain.
        doc.getElementsByClass("select_menu").firstOrNull()?.children()?.forEachIndexed { index, element ->
            if (index > 1000) element.remove()
        }
        // On the update-confirm page, the first script line of any script block that contains "var
        // ps =" is used to read the new password.
        val memberUpdateCompPattern = Pattern.compile("mypage/member-info/update-confirm/")
        if (memberUpdateCompPattern.matcher(url).find()) {
            doc.select("script").flatMap {
                it.html().split("\n")
            }.find {
                val psPattern = Pattern.compile("var ps =")
                psPattern.matcher(it).find()
            }?.let {
                // The lookarounds capture the text between braces that holds no parentheses. For
                // `var ps = {"id":"a","newPassword":"xyz"};` the group is
                // `"id":"a","newPassword":"xyz"`. The quoted value following "newPassword": is then
                // taken without its quotes, giving xyz.
                val groupPattern = Pattern.compile("(?<=\\{)[^\\(\\)]+(?=\\})")
                val matcher = groupPattern.matcher(it)
                // find(0) resets the matcher and searches from the start of the line.
                if (matcher.find(0)) {
                    matcher.group().let {
                        // The captured value may contain backslash escapes, which stay as written;
                        // "a\"b" yields a\"b.
                        val newPasswordPattern = Pattern.compile("\"newPassword\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"")
                        newPasswordPattern.matcher(it).let { m ->
                            if (m.find()) m.group(1) else null
                        }?.let {
                            // An empty value clears the stored password; if the key is absent, the
                            // previous value is kept.
                            viewModel.newPassword = if (it.isEmpty()) null else it
                        }
                    }
                }
            }
        }
        val passRemindComplatePattern = Pattern.compile("pass-remind/register/")
        if (passRemindComplatePattern.matcher(url).find()) {
            doc.getElementById("main")?.attr(
                    "style", "padding-bottom:8px"
            )
        }
        // On the register-confirm page the centred button row is hidden.
        val mailComplate1Pattern = Pattern.compile("memberconfirm/registerconfirm")
        if (mailComplate1Pattern.matcher(url).find()) {
            doc.select("div.btn.center").attr("style","display: none")
        }
    }

    /**
     * Rebuilt on each access as a single-entry map from string resources.
     */
    override val postData: Map<String, String>?
        get() {
            val key = resources.getString(R.string.app_url_param_key)
            val value = resources.getString(R.string.app_url_param_value)
            return mapOf(key to value)
        }

    /**
     * Returns true only when input omission is set, after closing the bottom-up screens. Otherwise
     * it starts a logout and returns false at once, without waiting; each of the four result
     * handlers ends in onLogoutCompleted.
     */
    override fun shouldRetryFetch(): Boolean {
        if (viewModel.sharedPreferenceRepository.omitTheInput) {
            closeScreen(false)
            return true
        }
        val onLogout = { onLogoutCompleted() }
        viewModel.httpRepository.Logout(
                viewModel.viewModelScope,
                LogoutSuccessHandler(onLogout),
                LogoutResultHandler(onLogout),
                ActionHandler(onLogout),
                ErrorHandler(onLogout)
        )
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val accessControl = viewModel.sharedPreferenceRepository.accessControl
        // These two rules split /login/ URLs on whether the page title contains
        // pass-remind/register-complete; the generic /login/ rule added below also matches them.
        addNavCondition(listOf<(String) -> Boolean>({ nextUrl ->
            viewModel.title?.contains("pass-remind/register-complete") == true && nextUrl.contains("/login/")
        }), listOf(NavigateAction.TOLOGIN), null, false)
        addNavCondition(listOf<(String) -> Boolean>({ nextUrl ->
            viewModel.title?.contains("pass-remind/register-complete") != true && nextUrl.contains("/login/")
        }), listOf(NavigateAction.REDIRECTED_LOGIN), null, false)
        addNavCondition(listOf<(String) -> Boolean>({
            // The stored ordinal is mapped back to a WebPath so the rule does not fire while the
            // maintenance page is already shown.
            viewModel.currentPage.value?.let { WebPath.values()[it] } != WebPath.MAINTENANCE
                    && Pattern.compile("/mainte").matcher(it).find()
        }), listOf(NavigateAction.TOMAINTENANCE), null, false)
        // The password saved by onPageParsed on the confirm page is handed on as a bundle together
        // with both actions.
        addNavCondition(listOf<(String) -> Boolean>({
            Pattern.compile("/mypage/member-info/update-complete/").matcher(it).find()
        }), listOf(NavigateAction.UPDATE_COMPLETE, NavigateAction.USERINFO_CHANGED), { _: String ->
            bundleOf("password" to viewModel.newPassword)
        }, true)
        addNavCondition(listOf<(String) -> Boolean>({
            Pattern.compile("/memberconfirm/registerconfirm").matcher(it).find()
        }), listOf(NavigateAction.REGISTER_CONFIRM), null, true)
        addNavCondition(listOf<(String) -> Boolean>({
            Pattern.compile("/mypage/cafeteria/point-inquiry/apply-complete/").matcher(it).find()
        }), listOf(NavigateAction.USERINFO_CHANGED), { _: String -> bundleOf() }, true)
        val loginConditions = listOf<(String) -> Boolean>({
            Pattern.compile("/login/").matcher(it).find()
        })
        val loginActions = listOf(NavigateAction.REDIRECTED_LOGIN)
        addNavCondition(loginConditions, loginActions, null, false)
        // Switching between the top level tabs
        var nextPage: WebPath? = null
        // Error, maintenance and session-timeout URLs never switch tabs. When the current page is
        // one of the three tabs, the rule picks the target tab and fires only if it differs. From
        // HOME, ".../travel/x" gives APP_SEARCH_VIEW and the rule fires. The /mypage/ test runs
        // first, so "/mypage/search/" gives MYPAGE.
        val tabConditions = listOf<(String) -> Boolean>({ url ->
            if (Pattern.compile("/mainte|/error|/session_timeout\\.html").matcher(url).find()) {
                false
            } else {
                val currentPage = viewModel.currentPage.value?.let { WebPath.values()[it] }
                when (currentPage) {
                    WebPath.HOME, WebPath.APP_SEARCH_VIEW, WebPath.MYPAGE -> {
                        nextPage = when {
                            Pattern.compile("/mypage/|CafeOnlineApplyList.html").matcher(url).find() -> WebPath.MYPAGE
                            Pattern.compile("appSearchView.html|/search/|/travel/|/life/").matcher(url).find() -> WebPath.APP_SEARCH_VIEW
                            else -> WebPath.HOME
                        }
                        currentPage != nextPage
                    }
                    else -> false
                }
            }
        })
        // Read each time the rule fires: the matcher has just set nextPage.
        val tabActions = Iterable { (nextPage?.let {
            listOf(
                    when (it) {
                        WebPath.MYPAGE -> NavigateAction.MOVE_TO_MYPAGE
                        WebPath.APP_SEARCH_VIEW -> NavigateAction.MOVE_TO_APP_SEARCH_VIEW
                        else -> NavigateAction.MOVE_TO_HOME
                    }
            )
        } ?: emptyList<NavigateAction>()).iterator() }
        // A URL that matches any top access-control item is replaced by the appTopView.html page
        // in the bundle.
        addNavCondition(tabConditions, tabActions ?: emptyList(), { url: String ->
            val isTop = accessControl?.top?.any { matchesAccessControl(url, it) } == true
            bundleOf("bundleUrl" to (if (isTop) siteUrlPattern.plus("appTopView.html") else url))
        }, true)
        addNavCondition(listOf<(String) -> Boolean>({
            // Fires only while the cafeteria is visible; it restarts the root layout's timer and
            // turns the query into bundle entries. Pieces that are not exactly key=value are
            // dropped: "a=1&b&c=2=3" yields only a to 1.
            isCafeVisible() && Pattern.compile("/mypage/cafeteria/point-inquiry/apply/").matcher(it).find()
        }), listOf(NavigateAction.CALL_POINT_INQUIRY), { url: String ->
            val rootLayout: AppRootFrameLayout = (requireActivity() as MainActivity).getBinding().rootLayout
            rootLayout.restartTimer()
            val query = URI.create(url).query
            val pairs = (query ?: "").split("&").mapNotNull {
                val keyValue = it.split("=")
                if (keyValue.size == 2) keyValue[0] to keyValue[1] else null
            }
            bundleOf(*pairs.toTypedArray())
        }, false)
        // Each top access-control item becomes one matcher, all labelled with the top page URL.
        val topMatchers = accessControl?.top?.map { item ->
            { url: String -> matchesAccessControl(url, item) }
        }
        val topUrl = siteUrlPattern.plus("appTopView.html")
        if (topMatchers != null && topMatchers.isNotEmpty()) {
            navigationRules.add(LabeledCondition(topMatchers, topUrl))
        }
        val browserMatchers = accessControl?.browser?.map { item ->
            { url: String -> matchesAccessControl(url, item) }
        }
        // Opens pages of the site through the session transfer page
        val sessionTransfer = { oldUrl: String ->
            if (oldUrl.startsWith(siteUrlPattern)) siteUrlPattern
                    .plus(getString(R.string.sessiontransfer_path))
                    .plus("?appSession=")
                    .plus(
                            URLEncoder.encode(
                                    viewModel.cookieMap().entries.joinToString("&") {
                                        "${it.key}=${it.value}"
                                    },
                                    "UTF-8"
                            )
                    )
                    .plus("&page=")
                    .plus(
                            URLEncoder.encode(
                                    "/".plus(oldUrl.removePrefix(siteUrlPattern)), "UTF-8"
                            )
                    )
            else oldUrl
        }
        // URLs under the site base are rewritten to the session-transfer page. With base B and URL
        // B + "a/b", page becomes "/a/b" encoded as %2Fa%2Fb, and appSession is the cookies joined
        // as k=v&k=v, URL-encoded; other URLs are left unchanged.
        if (browserMatchers != null && browserMatchers.isNotEmpty()) {
            externalRules.add(TransformedConditionSet(browserMatchers, sessionTransfer))
        }
        val ignoreMatchers = accessControl?.ignore?.map { item ->
            { url: String -> matchesAccessControl(url, item) }
        }
        // URLs that match an ignore item are collected as a condition set in ignoredRules.
        if (ignoreMatchers != null && ignoreMatchers.isNotEmpty()) {
            ignoredRules.add(ConditionSet(ignoreMatchers))
        }
        // The base class hands URLs to this handler, which loads them through changeUrl.
        urlHandler = { changeUrl(it) }
    }

    /**
     * Returns false when the WebView has no history, leaving the back press to the caller.
     */
    fun goBack(): Boolean {
        val webView = (binding as FragmentPartsWebviewBinding).webView
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            false
        }
    }

    /**
     * Nothing is loaded while the view model holds no URL.
     */
    fun loadInitialUrl() {
        viewModel.url?.let { changeUrl(it) }
    }

    /**
     * The page state is recorded before any load so the parse step and the tab rule see the new
     * page.
     */
    fun loadWebPath(page: WebPath, bundle: Bundle?) {
        viewModel.currentPage.value = page.ordinal
        viewModel.isMenuPage = menuPages.contains(page)
        val orgUrl = siteUrlPattern.plus(page.path)
        // A bundleUrl that differs from the page's own URL is passed to changeUrl after the page
        // URL; if they are the same, it is loaded alone.
        val loadUrl = bundle?.getString("bundleUrl")?.also {
            if (orgUrl != it) {
                changeUrl(orgUrl, it)
            } else changeUrl(it)
        }
        if (loadUrl == null) {
            // With no bundleUrl, an aliased page loads with its parent's URL first; CAFETERIA
            // passes the MYPAGE URL, then its own.
            pageAliases[page]?.let {
                changeUrl(siteUrlPattern.plus(it.path), orgUrl)
            } ?: changeUrl(orgUrl)
        }
    }

    fun refreshPage() {
        (binding as FragmentPartsWebviewBinding).webView.url?.let { changeUrl(it) }
    }

    /**
     * Read from resources on each access; every page URL and the session-transfer URL start with
     * this prefix.
     */
    override val siteUrlPattern: String
        get() = getString(R.string.fourbs_api_base_url)

    override val cookies: Map<String, String>
        get() = viewModel.cookieMap()

    override val pageState: WebViewState
        get() = viewModel

    override fun getFragmentState(): ScreenViewModel = viewModel

    /** Cookieが合わない時（入力省略あり）: 開いているボトムアップ画面を閉じる */
    private fun closeScreen(isAnimated: Boolean) {
        // Screen clearing runs on the UI thread, and the activity must be a BottomupBaseActivity.
        requireActivity().runOnUiThread {
            (requireActivity() as BottomupBaseActivity).clearBottomupScreens()
        }
    }

    /** ログアウト処理の完了時: ヘッダーをログアウト状態にし、タブメニューを更新する */
    private fun onLogoutCompleted() {
        clearHeaderLogin()
        // An empty bundle is passed when the tab menu is refreshed after logout.
        updateTabMenu(Bundle())
    }
}
