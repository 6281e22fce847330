/*
 * Base for the top-level tab screens that host a web fragment. onViewCreated shows or hides the
 * activity's tab menu and header according to the subclass. When getWebFragment() is non-null it
 * registers child fragment-result listeners that navigate, open a login bottom-up screen or switch
 * tabs, and then loads the createPendingNavigation() target. The home screen only stores that
 * target and its arguments in pendingDestination and pendingArgs for navigateLater(); other
 * screens post the load to the main thread at once. When a login screen opened for a web redirect
 * closes, onClosedBottomUpScreen2 navigates to the destination or reloads the web page.
 */
package app.ui.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.dranora.w7.membersnaviandroidapp.activity.MainActivity
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.home.HomeFragment
import com.dranora.w7.membersnaviandroidapp.fragments.parts.tabmenu.PartsTabMenuFragment
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import app.login.fragments.LoginFragment
import app.webview.WebPath

abstract class HostBaseFragment<BINDING> : BaseFragment<BINDING>() {

    //==============================================================================================
    // 定数・変数
    //==============================================================================================
    companion object {
        /** デフォルト状態を表す定数 */
        const val DEFAULT_STATE: Int = 0
    }

    /** PendingするWebPath */
    var pendingDestination: WebPath? = null

    /** Pendingする引数 */
    var pendingArgs: Bundle? = null

    /** バインディング（ビュー破棄後はnull） */
    val _binding: BINDING? get() = binding

    /** バインディング（ビュー表示中のみ） */
    @JvmName("requireBinding")
    fun getBinding(): BINDING = binding!!

    /** ヘッダーのログイン情報（getLoginData()） */
    val loginData: FourbsLoginResponseBase?
        @JvmName("loginDataProperty") get() = getLoginData()

    //==============================================================================================
    // ライフサイクルメソッド
    //==============================================================================================
    // 画面の初期化とリスナー登録を行う
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Runs BaseFragment.onViewCreated first, so initObservers has run before the listeners
        // below are registered.
        super.onViewCreated(view, savedInstanceState)

        // The host activity must be a MainActivity, or the cast throws.
        val activity = (requireActivity() as MainActivity)
        if (isToolbarRequired()) {
            activity.showTabMenu()
        } else {
            activity.hideTabMenu()
        }

        // Headerの表示・非表示
        if (isHeaderContainerVisible()) {
            // Visibility is written only when it differs, so a header that is INVISIBLE is left
            // unchanged by both branches.
            if (activity.getBinding().headerFragment.visibility == View.GONE) {
                activity.getBinding().headerFragment.visibility = View.VISIBLE
            }
        } else {
            // 非表示の設定あれば、Headerを消す。
            if (activity.getBinding().headerFragment.visibility == View.VISIBLE) {
                activity.getBinding().headerFragment.visibility = View.GONE
            }
        }

        // 遷移先の画面遷移設定処理
        getWebFragment()?.let { webFragment ->
            // リスナー登録処理（メンテナンス画面表示用）
            childFragmentManager
                .setFragmentResultListener(
                    "actionToMaintenance",
                    viewLifecycleOwner
                ) { _, _ ->
                    navigateToDestination()
                }

            // リスナー登録処理（リダイレクトログイン処理）
            childFragmentManager
                .setFragmentResultListener(
                    "actionRedirectedLogin",
                    viewLifecycleOwner
                ) { _, bundle ->
                    bundle.putString("from", "REDIRECTED_FROM_WEBVIEW")
                    // The "from" marker added here is the value onClosedBottomUpScreen2 checks
                    // when the login screen closes.
                    showBottomUpScreen(LoginFragment(), bundle)
                }

            // リスナー登録処理
            childFragmentManager
                .setFragmentResultListener(
                    "moveToHome",
                    viewLifecycleOwner
                ) { _, bundle ->
                    moveToTab(bundle) { openHomeTab(it) }
                }

            // moveToMypage and moveToAppSearchView follow the same path as moveToHome and differ
            // only in the tab they open.
            childFragmentManager
                .setFragmentResultListener(
                    "moveToMypage",
                    viewLifecycleOwner
                ) { _, bundle ->
                    moveToTab(bundle) { openMypageTab(it) }
                }

            childFragmentManager
                .setFragmentResultListener(
                    "moveToAppSearchView",
                    viewLifecycleOwner
                ) { _, bundle ->
                    moveToTab(bundle) { openSearchTab(it) }
                }

            // Bundle内容を取得
            var argsBundle: Bundle? = null
            // getFragmentState() must return a BaseViewModel here, or the cast throws
            // ClassCastException.
            val memeberLogin = (getFragmentState() as BaseViewModel).bundleToWebview
            // An empty Bundle counts as no arguments and leaves argsBundle null.
            if (!memeberLogin.isEmpty) {
                argsBundle = memeberLogin
            }

            // The home screen still creates the target but loads it only when navigateLater() is
            // called.
            if (isHomeFragment()) {
                // HOME画面では遷移先を保持しておく
                pendingDestination = createPendingNavigation()
                pendingArgs = argsBundle
            } else {
                // HOME画面以外では、メインスレッドで遷移先を読み込む
                createPendingNavigation()?.let { webPath ->
                        val handler = Handler(Looper.getMainLooper())
                        // Posting defers the load until the current main-thread work, including
                        // the rest of this callback, has finished.
                        handler.post { webFragment.loadWebPath(webPath, argsBundle) }
                }
            }
        }
    }

    /**
     * Webからのタブ移動: 結果をWebViewへの引数("bundleToWebview")に包み、タブメニューから対象のタブを開く
     * (空の結果は包まない)
     */
    private fun moveToTab(bundle: Bundle, open: PartsTabMenuFragment.(Bundle) -> Unit) {
        // Focus is cleared and the keyboard hidden before the tab switch.
        getRootView().clearFocus()
        hideKeyboard()
        val args = Bundle()
        // Example: an empty result becomes an empty args Bundle, while a non-empty one is nested
        // under "bundleToWebview".
        if (!bundle.isEmpty) {
            args.putBundle("bundleToWebview", bundle)
        }
        (requireActivity() as MainActivity).getBinding().tabMenu.getFragment<PartsTabMenuFragment>().open(args)
    }

    /** 保持している遷移先をメインスレッドで読み込む */
    fun navigateLater() {
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            // pendingDestination and pendingArgs are read when the posted task runs, not when
            // navigateLater() is called; with no destination nothing is loaded.
            val webPath = pendingDestination
            if (webPath != null) {
                getWebFragment()?.loadWebPath(webPath, pendingArgs)
            }
        }
    }

    /** 遷移設定 */
    fun navigateToDestination() {
        // Navigates to the subclass's destination id without arguments.
        NavHostFragment.findNavController(this).navigate(getNavDestinationId(), null)
    }

    /**
     * Webビューの背景表示
     * @return true：背景表示あり
     */
    override fun isFadeBackEnabled():Boolean {
        return true
    }

    //==============================================================================================
    // 一般メソッド
    //==============================================================================================
    // abstract
    /** Webフラグメントの取得 */
    abstract fun getWebFragment(): PartsWebViewFragment?

    /** 遷移ID */
    abstract fun getNavDestinationId(): Int

    /** 遷移Menu Id */
    abstract fun getNavMenuId(): Int

    /** 遷移先のタイトルID */
    abstract fun getNavTitleId(): Int

    /** 遷移ボトムナビアイコンID */
    abstract fun getNavIconId(): Int

    /** 遷移ボトムナビラベルID */
    abstract fun getNavLabelId(): Int

    /** HOME画面判定評価処理 */
    open fun isHomeFragment(): Boolean {
        // Subclasses can override this to be treated as the home screen without being a
        // HomeFragment.
        return this is HomeFragment
    }

    /**
     * タブメニュー表示判定処理
     *
     * @return 判定結果(true：表示あり)
     */
    abstract fun isToolbarRequired(): Boolean

    /** Headerの表示・非表示 */
    abstract fun isHeaderContainerVisible(): Boolean

    /** 起動時に読み込む遷移先 */
    open fun createPendingNavigation(): WebPath? {
        // Null means no web path is loaded, and for the home screen pendingDestination is set to
        // null.
        return null
    }

    /**
     * ログイン状態が変更された時の処理
     *
     * @param isLogin ログイン状態
     */
    abstract fun onLoginStateChanged(isLogin: Boolean, loginData: FourbsLoginResponseBase?)

    // override
    /** ボトムアップ画面終了時の処理 */
    override fun onClosedBottomUpScreen2(
        closedFragment: BaseFragment<*>,
        resultBundle: Bundle
    ): Boolean {
        // The base result is ignored; BaseFragment always returns false.
        super.onClosedBottomUpScreen2(closedFragment, resultBundle)

        if (closedFragment is LoginFragment) {
            // This is the marker added by the "actionRedirectedLogin" listener above; closes
            // without it fall through to false.
            if (resultBundle.getString("from", "") == "REDIRECTED_FROM_WEBVIEW") {
                if (resultBundle.getBoolean("isRedirectMaintenance", false)) {
                    getRootView().clearFocus()
                    navigateToDestination()
                } else {
                    // Reloads the initial URL only when the header now holds login data;
                    // getWebFragment() must be non-null here.
                    if (getLoginData() != null) {
                        getWebFragment()!!.loadInitialUrl()
                    }
                }
                // True tells the caller the close was handled here, also when nothing was
                // reloaded.
                return true
            }
        }
        return false
    }
}
