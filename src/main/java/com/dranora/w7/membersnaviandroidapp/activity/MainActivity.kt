/*
 * Hosts the app's main screen and routes navigation requests coming from fragments. onCreate
 * creates the data binding and registers fragment result listeners whose keys map to the login and
 * tab-menu actions. The tab actions forward the sender's bundle to the current nav host's
 * NavController. setupViews either refreshes the current web page or redirects to a login session.
 * When the window has lost focus, the redirect is postponed through isFocusLost and
 * pendingRedirect until onWindowFocusChanged regains focus. Each touch start is also broadcast to
 * fragments as a fragment result.
 */
package com.dranora.w7.membersnaviandroidapp.activity

import k2.BindingAdapters
import android.os.Bundle
import android.view.MotionEvent
import android.webkit.WebSettings
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import app.activity.callbacks.HiltBaseActivity
import app.activity.callbacks.KeyboardVisibilityListener
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.servermaintenance.ServerMaintenanceFragment
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash.SplashFragment
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MainBinding
import app.login.fragments.NavigationArgs
import androidx.navigation.fragment.NavHostFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.login.fragments.LoginFragment
import navigation.BackStackController
import app.ui.base.HostBaseFragment
import app.ui.base.WebBaseFragment
import app.memberconfirm.PartsMemberConfirmFragment

@AndroidEntryPoint
class MainActivity : HiltBaseActivity() {

    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    @Inject
    lateinit var sharedPreferenceRepository: SharedPreferenceRepository

    // viewModel /binding
    val mainViewModel: MainViewModel by viewModels()

    /**
     * Hands the base class the same instance created by viewModels(), so both sides share one
     * MainViewModel.
     */
    override val viewModel: MainViewModel
        get() = mainViewModel

    /**
     * Assigned in onCreate by setContentView, so getBinding called before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewDataBinding: MainBinding

    override fun getBinding(): MainBinding {
        return viewDataBinding
    }

    /**
     * isFocusLost is true only while the window has lost focus in the RESUMED state.
     * pendingRedirect records that setupViews wanted to redirect during that time.
     */
    var isFocusLost: Boolean = false
    var pendingRedirect: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Firebaseのトピックを更新
        mainViewModel.firebaseRepository.refreshTopics()

        // binding生成
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        // binding初期処理
        viewDataBinding.also {
            // viewModelの設定
            it.viewModel = mainViewModel
        }

        // Any fragment calling setFragmentResult with one of these keys triggers the matching
        // action. Because the listeners are tied to lifecycleHolder, results are delivered only
        // while it is at least STARTED. The login key ignores its bundle, and the tab keys pass
        // theirs on as navigation arguments.
        supportFragmentManager.setFragmentResultListener("actionLogin", lifecycleHolder) { _, _ ->
            actionLogin(false, null)
        }

        supportFragmentManager.setFragmentResultListener("tabMenuActionHome", lifecycleHolder) { _, bundle ->
            actionHome1(bundle)
        }

        supportFragmentManager.setFragmentResultListener("tabMenuActionMypage", lifecycleHolder) { _, bundle ->
            actionMypage(bundle)
        }

        supportFragmentManager.setFragmentResultListener("tabMenuActionOther", lifecycleHolder) { _, bundle ->
            actionOther(bundle)
        }

        supportFragmentManager.setFragmentResultListener("tabMenuActionSearch", lifecycleHolder) { _, bundle ->
            actionSearch(bundle)
        }

        // lifecycle
        BindingAdapters.scope().launch {
            viewDataBinding.lifecycleOwner = lifecycleHolder
        }

        // キーボードの表示検出
        getBinding().rootLayout.addOnLayoutChangeListener(KeyboardVisibilityListener(this))

        // WebViewのデフォルトのユーザーエージェントをfield値として取得しておく
        PartsWebViewFragment.lastUrl = WebSettings.getDefaultUserAgent(this)
    }

    /**
     * omitTheInput picks the branch. When it is false, the current web page is reloaded unless a
     * full-screen screen is shown. When it is true, a login session redirect starts unless the
     * splash screen is current or focus is lost.
     */
    override fun setupViews() {
        if (!mainViewModel.sharedPreferenceRepository.omitTheInput) {
            if (!hasFullScreenScreen) {
                getNavHostFragment()?.also { fragment ->
                    fragment.getWebFragment()?.also { webFragment ->
                        webFragment.refreshPage()
                    }
                }
            }

        } else {
            // With no nav host fragment, the !! throws inside the try and the catch returns, so
            // nothing happens.
            val fragment: HostBaseFragment<*> = try {
                getNavHostFragment()!!
            } catch (e: Throwable) {
                return
            }

            // 処理しないフラグメント
            if (fragment is SplashFragment) return

            // フォーカス確認中
            if (isFocusLost) {
                // The redirect runs later from onWindowFocusChanged, once focus comes back.
                pendingRedirect = true
                return
            }

            // 全面表示フラグメントが無い場合
            if (!hasFullScreenScreen) {
                actionLoginSession2(false, null)
            }
        }
    }

    /**
     * The return in the catch has type Nothing, so also runs only with a real fragment. Only the
     * maintenance screen triggers an action here: popping the whole back stack.
     */
    override fun setupObservers() {
        try {
            getNavHostFragment()!!
        } catch (e: Throwable) {
            return
        }.also { fragment ->
            when (fragment) {
                // メンテナンスフラグメントの場合
                is ServerMaintenanceFragment -> {
                    BackStackController.popBackStackAll()
                }
            }
        }
    }

    /** setResult系の関数 */

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // タッチ開始をフラグメントに通知
        if (event != null)
            // Every ACTION_DOWN sends an empty bundle under "dispatchTouchEvent" before normal
            // dispatch. The event is always passed on to super.
            if (event.action == MotionEvent.ACTION_DOWN) {
                supportFragmentManager.setFragmentResult("dispatchTouchEvent", Bundle())
            }
        return super.dispatchTouchEvent(event)
    }

    /** ヘッダーのログインボタン: ログイン画面をボトムアップで開く */
    fun actionLogin(isRedirect: Boolean, action: (() -> Unit)?) {
        // Clearing focus first moves focus off any focused input before the login screen opens.
        viewDataBinding.root.clearFocus()
        showBottomupScreen(LoginFragment(), true, NavigationArgs("_").toBundle())
    }

    /** タブメニュー: 現在のナビホスト画面のアクションでホームへ */
    fun actionHome1(bundle: Bundle? = null) {
        viewDataBinding.root.clearFocus()
        getNavHostFragment()?.apply {
            // The four tab actions differ only in which destination id getter of the current nav
            // host they use. With no nav host, nothing is navigated.
            NavHostFragment.findNavController(this).navigate(this.getNavMenuId(), bundle)
        }
    }

    /** タブメニュー: マイページへ */
    fun actionMypage(bundle: Bundle? = null) {
        viewDataBinding.root.clearFocus()
        getNavHostFragment()?.apply {
            NavHostFragment.findNavController(this).navigate(this.getNavTitleId(), bundle)
        }
    }

    /** タブメニュー: その他へ */
    fun actionOther(bundle: Bundle? = null) {
        viewDataBinding.root.clearFocus()
        getNavHostFragment()?.apply {
            NavHostFragment.findNavController(this).navigate(this.getNavIconId(), bundle)
        }
    }

    /** タブメニュー: 検索へ */
    fun actionSearch(bundle: Bundle? = null) {
        viewDataBinding.root.clearFocus()
        getNavHostFragment()?.apply {
            NavHostFragment.findNavController(this).navigate(this.getNavLabelId(), bundle)
        }
    }

    /** ボトムアップ画面 */

    override fun onBottomupScreen(
        screen: WebBaseFragment<*>,
        bundle: Bundle
    ) {
        // A LoginFragment whose bundle has isRedirectMaintenance true clears every bottom-up
        // screen. A PartsMemberConfirmFragment is accepted as is. Any other screen type throws
        // IllegalAccessError.
        when(screen) {
            is LoginFragment -> {
                // メンテナンス関連のリダイレクトの場合、スタック全部削除
                if (bundle!!.getBoolean("isRedirectMaintenance", false)) {
                    clearBottomupScreens()
                }
            }
            is PartsMemberConfirmFragment -> {
                // 何もしない
            }
            else -> throw IllegalAccessError("onClosedBottomupScreen critical error !!!")
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            isFocusLost = false

            // Cleared before the call, so one postponed redirect runs at most once per focus
            // return.
            if (pendingRedirect) {
                pendingRedirect = false

                // 全面表示フラグメントが無い場合
                if (!hasFullScreenScreen) {
                    actionLoginSession2(false, null)
                }
            }

        } else {
            // Focus lost while paused or stopped is not counted, so only coverings of a resumed
            // window, such as a dialog, postpone redirects.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                isFocusLost = true
            }
        }
    }
}
