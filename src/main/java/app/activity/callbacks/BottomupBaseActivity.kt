/*
 * Hosts the main screen, a stack of up to three "bottom-up" screens that slide in over it, a
 * shared loading dialog and the login-session refresh. showBottomupScreen uses
 * viewModel.openScreenCount to pick a Page container, adds the fragment and slides it up. It also
 * registers a fragment-result listener under a per-screen key. onBackPressed maps the same count
 * back to the topmost Page, and closeBottomupScreen posts a result to that key. onResume measures
 * the screen height once and parks every container below the screen, and clearBottomupScreens
 * resets them the same way. showNowLoadingDialog and dismissNowLoadingDialog keep a counter, so
 * each show must be paired with one dismiss, as every callback in actionLoginSession2 does.
 */
package app.activity.callbacks

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.viewModelScope
import app.dialog.alert.AlertCommonDialog
import app.dialogs.AlertCriticalErrorDialog
import app.dialog.network.DialogFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.activity.MainViewModel
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.loginsession.LoginSessionResponse
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt.SetIDPWDTResponse
import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderFragment
import com.dranora.w7.membersnaviandroidapp.fragments.parts.tabmenu.PartsTabMenuFragment
import kotlinx.coroutines.MainScope
import app.databinding.MainBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import loading.LoadingDialog
import logout.LogoutHandler
import mypage.actions.MyPageStateRestorer
import app.memberconfirm.MemberConfirmBundleBuilder
import app.memberconfirm.PartsMemberConfirmFragment
import app.fullscreen.FullScreenFragment
import app.webview.WebPath
import app.ui.base.HostBaseFragment
import app.ui.base.WebBaseFragment as AppBottomupFragmentBase
import app.ui.base.getFragment

/**
 * Subclasses supply the binding, the view model and the setup hooks. The activity is also a
 * CoroutineScope backed by the MainScope held in scope.
 */
abstract class BottomupBaseActivity : AppCompatActivity(), CoroutineScope {

    /**
     * Called on every access instead of being cached. The binding must expose the three
     * containers, their fade areas, headerFragment and tabMenu.
     */
    abstract fun getBinding(): MainBinding

    /**
     * ボトムアップ画面を表示するページ.
     */
    enum class Page(val containerId: Int) {
        /**
         * containerId is the id passed to FragmentTransaction.add, so getFragmentContainer must
         * return the view with that same id. Otherwise visibility changes and animations would hit
         * a container other than the one holding the fragment. Entry order matters:
         * clearBottomupScreens walks values() from THREE down to ONE.
         */
        ONE(R.id.fragment_container_view) {
            override fun getFragmentContainer(binding: MainBinding): FragmentContainerView =
                binding.containerView

            override fun getFadeArea(binding: MainBinding): View = binding.fadeArea
        },
        TWO(R.id.fragment_container_view2) {
            override fun getFragmentContainer(binding: MainBinding): FragmentContainerView =
                binding.containerView2

            override fun getFadeArea(binding: MainBinding): View = binding.fadeArea2
        },
        THREE(R.id.fragment_container_view3) {
            override fun getFragmentContainer(binding: MainBinding): FragmentContainerView =
                binding.containerView3

            override fun getFadeArea(binding: MainBinding): View = binding.fadeArea3
        }
        ;

        /**
         * MainBinding をもとに適切な FragmentContainerView を返す.
         *
         * @param binding MainBinding
         * @return FragmentContainerView
         */
        abstract fun getFragmentContainer(binding: MainBinding): FragmentContainerView
        /**
         * MainBinding をもとに適切な 画面を暗くするarea を返す.
         *
         * @param binding MainBinding
         * @return View
         */
        abstract fun getFadeArea(binding: MainBinding): View
    }

    /**
     * Holds the state shared by all methods here: openScreenCount, screenHeight, isLoading and the
     * HTTP and preference repositories.
     */
    abstract val viewModel: MainViewModel

    /**
     * A separate LifecycleOwner used as the owner of the fragment-result listeners that
     * showBottomupScreen registers. FragmentManager delivers those results only while this owner
     * is at least STARTED, so delivery follows this holder and not the activity's own lifecycle.
     */
    class LifecycleHolder : LifecycleOwner {
        val lifecycleRegistry = LifecycleRegistry(this)

        override fun getLifecycle(): Lifecycle = lifecycleRegistry
    }

    val lifecycleHolder = LifecycleHolder()

    @JvmField
    var hasFullScreenScreen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Moving the holder to STARTED here lets results from bottom-up screens be delivered from
        // creation onward, even while the activity itself is paused.
        lifecycleHolder.lifecycleRegistry.currentState = Lifecycle.State.STARTED

        // Called only to obtain the analytics instance for this context; the returned object is
        // not kept.
        FirebaseAnalytics.getInstance(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dropping the holder to CREATED stops result delivery to listeners registered with it,
        // without removing them.
        lifecycleHolder.lifecycleRegistry.currentState = Lifecycle.State.CREATED

        // The dialog is hidden and released, but loadingCount keeps its value.
        loadingDialog?.hide()
        loadingDialog = null
    }

    override fun onResume() {
        super.onResume()

        // 画面の高さが未取得ならレイアウト後に取得し、ボトムアップ画面を画面外へ退避させる
        if (viewModel.screenHeight == 0) {
            // screenHeight == 0 marks "not measured yet", so this block runs only until the first
            // measurement is stored. Example: a measured height of 1920 sets translationY = 1920f
            // on every container, placing each top edge at the bottom of the screen, ready for
            // showBottomupScreen to animate it to 0.
            val root = getBinding().root
            val onSizeMeasured: (Int, Int) -> Unit = { _, height ->
                viewModel.screenHeight = height
                val screenHeight = viewModel.screenHeight.toFloat()
                for (page in Page.values()) {
                    val container = page.getFragmentContainer(getBinding())
                    container.translationY = screenHeight
                    // Only a container that was VISIBLE has its fragment removed. This matches
                    // showBottomupScreen, which makes a container VISIBLE whenever it adds a
                    // fragment to it.
                    val visibilityBackup = container.visibility
                    container.visibility = GONE
                    if (visibilityBackup == VISIBLE) {
                        supportFragmentManager.commit {
                            remove(container.getFragment<Fragment>())
                        }
                    }
                    val fadeArea = page.getFadeArea(getBinding())
                    fadeArea.alpha = 0f
                    fadeArea.visibility = GONE
                }
                "screenHeight:${viewModel.screenHeight}".logv()
            }
            "getViewWidthHeight() called. /view:${root.javaClass.simpleName}".logv()
            // onSizeMeasured receives (width, height) and uses only the height. It is handed to
            // ViewSizeWaiter, which is registered as a global layout listener on the root view.
            root.viewTreeObserver.addOnGlobalLayoutListener(ViewSizeWaiter(this, root, onSizeMeasured))
        }
    }

    /**
     * The number of showNowLoadingDialog calls not yet matched by a dismissNowLoadingDialog call.
     * A dialog instance exists only while this is above 0.
     */
    private var loadingCount: Int = 0

    private var loadingDialog: LoadingDialog? = null

    /**
     * Only the 0→1 transition creates and shows a dialog; later calls just increase the count.
     * Example: show, show, dismiss leaves the count at 1 with the dialog still up, and the second
     * dismiss hides it. from is used only in the log text.
     */
    fun showNowLoadingDialog(from: String = tag) {
        val isShow = loadingCount == 0
        if (isShow) {
            loadingDialog = LoadingDialog().also {
                // Since _parentFragment is null and _parentActivity is this activity, the dialog
                // is shown through this activity's supportFragmentManager.
                it._parentActivity = this
                it._parentFragment = null
                it.arguments = Bundle()

                val parentFragment = it._parentFragment
                if (parentFragment != null) {
                    it.show(parentFragment.childFragmentManager, LoadingDialog::class.simpleName)
                } else {
                    val parentActivity = it._parentActivity
                    if (parentActivity != null) {
                        it.show(parentActivity.supportFragmentManager, LoadingDialog::class.simpleName)
                    } else {
                        throw IllegalAccessError(
                            "${it.dialogTag} showDialog() failed. /_parentFragment:${it._parentFragment} /_parentActivity:${it._parentActivity}"
                        )
                    }
                }

                // Both parent references are cleared after show, so the dialog object no longer
                // refers to this activity.
                it._parentFragment = null
                it._parentActivity = null
            }
        }
        loadingCount++
        "showNowLoadingDialog() called. /from:$from /stack:$loadingCount /isShow:$isShow".logv()
    }

    /**
     * ロードダイアログを隠す. ロードスタックも解放する.
     */
    fun dismissNowLoadingDialog(from: String = tag) {
        // Only the 1→0 transition hides and releases the dialog.
        val isDismiss = loadingCount == 1
        if (isDismiss) {
            loadingDialog?.hide()
            loadingDialog = null
        }
        loadingCount--

        if (loadingCount < 0) {
            "dismissNowLoadingDialog() failed.  /from:$from /stack:$loadingCount /isDismiss:$isDismiss".loge()

            // Reached on a dismiss without a matching show. Example: the count is 0, the dismiss
            // makes it -1, and it is reset to 0 with any dialog hidden, so the next show starts a
            // fresh dialog.
            loadingDialog?.hide()
            loadingDialog = null
            loadingCount = 0
        } else {
            "dismissNowLoadingDialog() called. /from:$from /stack:$loadingCount /isDismiss:$isDismiss".logv()
        }
    }

    /**
     * 画面遷移時とかにFourBSのセッション情報を更新するやつ。
     *
     * @param isSetPassword Boolean
     * @param action 完了時に呼ぶ処理
     */
    fun actionLoginSession2(
        isSetPassword: Boolean,
        action: (() -> Unit)?,
    ) {
        // Every callback built below calls dismissNowLoadingDialog exactly once, which balances
        // this show.
        showNowLoadingDialog()

        // true calls SetIDPWDT with the stored user id and password. false either calls
        // LoginSession or restores backup login data, depending on omitTheInput.
        if (isSetPassword) {
            val model = viewModel

            val onSuccess: (SetIDPWDTResponse) -> Unit = { data ->
                if (data.loginFlg == "2") {
                    // When the response's loginFlg equals "2", PartsMemberConfirmFragment opens as
                    // a faded bottom-up screen before the header is updated and action runs.
                    showBottomupScreen(
                        PartsMemberConfirmFragment(),
                        true,
                        MemberConfirmBundleBuilder().toBundle()
                    )
                }

                updateHeader(data)
                action?.invoke()

                dismissNowLoadingDialog()
            }
            // Arguments are (message, loginFlg, logout, clearBackscreen, isOmit). isOmit wins and
            // shows only the critical-error dialog, without running action. clearBackscreen closes
            // all bottom-up screens and does nothing else. Otherwise a message shows a common
            // dialog whose positive button gets logout and action. No message means a direct
            // logout or action.
            val onError: (String?, String?, Boolean, Boolean, Boolean) -> Unit = { data, loginFlg, logout, clearBackscreen, isOmit ->
                if (isOmit) {
                    hideHeaderLoading()

                    AlertCriticalErrorDialog.create(this@BottomupBaseActivity, DefaultBackActionAlt.INSTANCE).showDialog()
                } else {
                    if (clearBackscreen) {
                        clearBottomupScreens()
                    } else {
                        hideHeaderLoading()

                        data?.let {
                            // loginFlg is force-unwrapped, so a message must always arrive with a
                            // non-null loginFlg.
                            AlertCommonDialog.createForActivity(
                                this@BottomupBaseActivity,
                                it,
                                loginFlg!!,
                                positive = ConditionalBackActionSecond(logout, action)
                            ).showInParent()
                        } ?: run {
                            if (logout) {
                                LogoutHandler.instance.logout()
                            } else {
                                action?.invoke()
                            }
                        }
                    }
                }
                dismissNowLoadingDialog()
            }
            // After a transport-level failure, the network error dialog is shown and action still
            // runs.
            val onException: () -> Unit = {
                hideHeaderLoading()
                dismissNowLoadingDialog()
                DialogFactory.create(this).showDialog()
                action?.invoke()
            }
            // Used when no stored credentials exist. It ignores its argument, so the header only
            // stops its spinner.
            val onIgnored: (SetIDPWDTResponse) -> Unit = { _ ->
                hideHeaderLoading()
                dismissNowLoadingDialog()
                action?.invoke()
            }

            val userId = model.sharedPreferenceRepository.userId
            val password = model.sharedPreferenceRepository.password
            // The server is called only when both userId and password are non-null and non-empty.
            if (!userId.isNullOrEmpty() && !password.isNullOrEmpty()) {
                // The same onError lambda is passed as both the login-result handler and the
                // show-dialog action.
                model.httpRepository.SetIDPWDT(
                    model.viewModelScope,
                    userId,
                    password,
                    model.sharedPreferenceRepository.omitTheInput,
                    SetPasswordResponseCallback(onSuccess),
                    LoginResponseHandler(onError),
                    ShowDialogAction(onError),
                    ErrorAction(onException)
                )
            } else {
                // An empty response is filled from loginBackupData through createFromList before
                // being handed to onIgnored.
                val response = SetIDPWDTResponse("", null, null, null, null, null, null, null, null, null, null, null, null)
                FourbsLoginResponseBase.createFromList(response, model.sharedPreferenceRepository.loginBackupData)
                onIgnored(response)
            }
        } else {
            val model = viewModel

            val onSuccess: (LoginSessionResponse) -> Unit = { data ->
                if (data.loginFlg == "2") {
                    showBottomupScreen(
                        PartsMemberConfirmFragment(),
                        true,
                        MemberConfirmBundleBuilder().toBundle()
                    )
                }

                updateHeader(data)
                action?.invoke()

                dismissNowLoadingDialog()
            }
            // This differs from the password branch in two ways: isOmit uses DefaultBackAction,
            // and a missing message shows a critical-error dialog carrying logout and action
            // instead of acting directly.
            val onError: (String?, String?, Boolean, Boolean, Boolean) -> Unit = { data, loginFlg, logout, clearBackscreen, isOmit ->
                if (isOmit) {
                    hideHeaderLoading()

                    AlertCriticalErrorDialog.create(this@BottomupBaseActivity, DefaultBackAction.INSTANCE).showDialog()
                } else {
                    if (clearBackscreen) {
                        clearBottomupScreens()
                    } else {
                        hideHeaderLoading()

                        data?.let {
                            AlertCommonDialog.createForActivity(
                                this@BottomupBaseActivity,
                                it,
                                loginFlg!!,
                                positive = ConditionalBackAction(logout, action)
                            ).showInParent()
                        } ?: AlertCriticalErrorDialog.create(this@BottomupBaseActivity, ConditionalBackActionAlt(logout, action)).showDialog()
                    }
                }
                dismissNowLoadingDialog()
            }
            val onException: () -> Unit = {
                hideHeaderLoading()
                dismissNowLoadingDialog()
                DialogFactory.create(this).showDialog()
                action?.invoke()
            }
            // A null response means nothing was restored, so only the header spinner stops. A
            // restored response refreshes the header.
            val onIgnored: (LoginSessionResponse?) -> Unit = { data ->
                if (data == null) {
                    hideHeaderLoading()
                } else {
                    updateHeader(data)
                }
                action?.invoke()

                dismissNowLoadingDialog()
            }

            val omitTheInput = model.sharedPreferenceRepository.omitTheInput
            val cookies = model.sharedPreferenceRepository.cookies
            // Only when omitTheInput is true is a LoginSession request sent. Otherwise no request
            // is made and onIgnored runs immediately.
            if (omitTheInput) {
                "actionLoginSession() called. /omit:$omitTheInput".logv()
                model.httpRepository.LoginSession(
                    model.viewModelScope,
                    LoginSessionCallback(onSuccess),
                    LoginResultHandler(onError),
                    LoginFailureAction(onError),
                    ErrorCallbackAction(onException)
                )
            } else {
                var response: LoginSessionResponse? = null
                // Restoring needs both stored cookies and a non-empty loginBackupData. Otherwise
                // response stays null.
                if (cookies != null && model.sharedPreferenceRepository.loginBackupData.isNotEmpty()) {
                    "actionLoginSession() ignored. (logindata restored) /cookies:$cookies".logv()
                    response = LoginSessionResponse("", null, null, null, null, null, null, null, null, null, null)
                    FourbsLoginResponseBase.createFromList(response, model.sharedPreferenceRepository.loginBackupData)
                } else {
                    "actionLoginSession() ignored. /omit:$omitTheInput".logv()
                }
                onIgnored(response)
            }
        }
    }

    /**
     * 段階クローズ型のfragmentを表示する.
     *
     * @param fragmentEx AppBottomupFragmentBase
     * @param isFadeBackground Boolean
     * @param argumentBundle Bundle
     */
    fun showBottomupScreen(
        fragmentEx: AppBottomupFragmentBase<*>,
        isFadeBackground: Boolean,
        argumentBundle: Bundle
    ) {
        // The result key depends on the fragment class and the number of open screens, so two
        // open screens of the same class get different keys.
        val backKey = "bottomUp2BackKey${fragmentEx.javaClass.name}${viewModel.openScreenCount}"

        // viewModel.openScreenCount is the number of open bottom-up screens and picks the next free
        // container. 0 maps to ONE, 1 to TWO, and 2 or more all use THREE.
        val currentPage = when(viewModel.openScreenCount) {
            0 -> Page.ONE
            1 -> Page.TWO
            else -> Page.THREE
        }

        val fadeBackground = currentPage.getFadeArea(getBinding())
        val container = currentPage.getFragmentContainer(getBinding())

        // The key is stored in the arguments so that closeBottomupScreen can read it back and post
        // its result under the key this listener waits on.
        argumentBundle.putString("backResultKey", backKey)
        fragmentEx.arguments = argumentBundle

        "showBottomupScreen() called. /currentPage:${currentPage.name} /isFadeBackground:$isFadeBackground /bundle:$argumentBundle /backStackCount:${viewModel.openScreenCount} /backKey:$backKey".logd()

        // The loading dialog covers the opening transition. It is dismissed when the fade ends, or
        // right away when there is no fade.
        showNowLoadingDialog()

        // A VISIBLE container marks an occupied page; onResume and clearBottomupScreens remove
        // fragments only from VISIBLE containers.
        container.visibility = VISIBLE

        supportFragmentManager.commit {
            add(currentPage.containerId, fragmentEx)
        }
        if (fragmentEx is FullScreenFragment) {
            hasFullScreenScreen = true
        }

        // The count rises after the page is chosen. Example: at 0, ONE is used and the count
        // becomes 1, and onBackPressed then maps 1 back to ONE.
        viewModel.openScreenCount++

        container.animate()
            .translationY(0f)
            .setDuration(200)

        // callback
        supportFragmentManager.setFragmentResultListener(
            backKey,
            this@BottomupBaseActivity.lifecycleHolder,
            BottomSheetCloseListener(this@BottomupBaseActivity, backKey, fragmentEx, isFadeBackground, fadeBackground, container)
        )

        // The fade area becomes visible in both cases. Without fading, its alpha is left at its
        // current value, which is 0 after onResume or clearBottomupScreens.
        fadeBackground.visibility = VISIBLE
        if (isFadeBackground) {
            fadeBackground.animate()
                .alpha(0.5f)
                .setDuration(200)
                .withEndAction { dismissNowLoadingDialog() }
        } else {
            dismissNowLoadingDialog()
        }
    }

    /**
     * 開いているボトムアップ画面をすべて閉じる.
     */
    fun clearBottomupScreens() {
        // Every page is reset the same way onResume does it, from THREE down to ONE: parked at
        // screenHeight, hidden, its fragment removed if the container was VISIBLE, and its fade
        // area cleared.
        val childFragmanetContainers = Page.values()
        if (viewModel.openScreenCount > 0) {
            // ストックされているボトムアップをすべて消す
            var i = childFragmanetContainers.size - 1
            while (i >= 0) {
                val currentPage: Page = childFragmanetContainers[i]
                --i

                val toVal = viewModel.screenHeight.toFloat()
                currentPage.getFragmentContainer(getBinding()).also {
                    it.translationY = toVal
                    val visibilityBackup = it.visibility
                    it.visibility = GONE

                    if (visibilityBackup == VISIBLE) {
                        supportFragmentManager.commit {
                            remove(it.getFragment<Fragment>())
                        }
                    }
                }
                currentPage.getFadeArea(getBinding()).also {
                    it.alpha = 0f
                    it.visibility = GONE
                }
            }

            // After the reset no page is open, so the next showBottomupScreen starts again at ONE.
            viewModel.openScreenCount = 0
        }

        // Runs even when no bottom-up screen was open, and is skipped when there is no primary
        // navigation fragment.
        getNavHostFragment()?.navigateToDestination()
    }

    abstract fun onBottomupScreen(fragment: AppBottomupFragmentBase<*>, bundle: Bundle)

    abstract fun setupObservers()

    abstract fun setupViews()

    /**
     * Runs on the main dispatcher; coroutineContext below delegates to it.
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * The runtime subclass's simple name. It is the default from value in the loading-dialog logs.
     */
    @JvmField
    val tag : String = this::class.java.simpleName

    /**
     * Pushes the page, which may be null, into the header fragment's currentScreenPage value.
     */
    fun notifyCurrentPageChanged(page: WebPath?) {
        val viewBinding = getBinding()
        val headerFragment = viewBinding.headerFragment.getFragment<PartsHeaderFragment>()
        "currentPageChanged() /page:${page?.name ?: "null"}".logd()

        headerFragment.viewModel.currentScreenPage.value = page
    }

    fun updateTabMenu(bundle: Bundle?) {
        val binding = getBinding()
        val tabMenuFragment = binding.tabMenu.getFragment<PartsTabMenuFragment>()
        tabMenuFragment.updateMenu(bundle)
    }

    /**
     * Changes only VISIBLE to GONE. showTabMenu changes only GONE to VISIBLE, so an INVISIBLE tab
     * menu is left alone by both.
     */
    fun hideTabMenu() {
        val binding = getBinding()
        if (binding.tabMenu.visibility == VISIBLE) {
            binding.tabMenu.visibility = GONE
        }
    }
    fun showTabMenu() {
        val binding = getBinding()
        if (binding.tabMenu.visibility == GONE) {
            binding.tabMenu.visibility = VISIBLE
        }
    }

    /**
     * Sends the tab menu the bundle built by MyPageStateRestorer(false, false, false, true).
     */
    fun updateTabMenuDefault() {
        updateTabMenu(MyPageStateRestorer(false, false, false, true).toBundle())
    }

    fun updateHeader(response: FourbsLoginResponseBase) {
        val viewBinding = getBinding()
        // The header is requested as nullable, so a missing header fragment is skipped here.
        // hideHeaderLoading requests a non-null one.
        val headerFragment = viewBinding.headerFragment.getFragment<PartsHeaderFragment?>()
        headerFragment?.updateHeader(response)
    }

    fun hideHeaderLoading() {
        val viewBinding = getBinding()

        val headerFragment = viewBinding.headerFragment.getFragment<PartsHeaderFragment>()
        headerFragment.setLoading(false)

    }

    companion object {
        private const val INITIAL_PAGE_INDEX = 0

        /**
         * 段階クローズ型のfragmentを閉じる処理.
         *
         * @param fragment AppBottomupFragmentBase
         */
        private fun closeBottomupScreen(activity: BottomupBaseActivity, fragment: AppBottomupFragmentBase<*>) {
            // Reads back the key that showBottomupScreen stored under "backResultKey"; the cast
            // requires it to be a String.
            val backKey = fragment.getArgumentStore().getFromBundle("backResultKey", fragment.arguments) as String
            // Posting an empty Bundle under that key triggers the BottomSheetCloseListener
            // registered when this screen opened.
            fragment.setFragmentResult(backKey, Bundle())
            "onBackPressed() SUCCESS close AppBottomupFragmentBase /fragment:${fragment.javaClass.name}".logv()
        }

        /**
         * 段階クローズ型fragmentを開いているとき.
         *
         */
        private fun handlePageBackPress(activity: BottomupBaseActivity, page: Page) {
            // Browser back is tried first. The screen closes only when it has no web fragment or
            // its web view cannot go back.
            val container = page.getFragmentContainer(activity.getBinding())

            val fragment = container.getFragment<AppBottomupFragmentBase<*>>()
            val webFragment = fragment.getWebFragment()
            if (webFragment == null) {
                closeBottomupScreen(activity, fragment)
            } else if (!webFragment.goBack()) {
                closeBottomupScreen(activity, fragment)
            } else {
                "onBackPressed() SUCCESS Browser back. /page:${page.name}".logv()
            }
        }
    }

    fun getNavHostFragment(): HostBaseFragment<*>? {
        // Returns null when there is no primary navigation fragment. Otherwise it returns the
        // first child fragment, cast to HostBaseFragment.
        val primaryNavigationFragment = supportFragmentManager.primaryNavigationFragment ?: return null
        return primaryNavigationFragment.childFragmentManager.fragments[INITIAL_PAGE_INDEX] as HostBaseFragment<*>
    }

    override fun onBackPressed() {
        // Back presses are ignored while viewModel.isLoading is true.
        if (viewModel.isLoading) return

        "onBackPressed() called. /backStackEntryCount:${viewModel.openScreenCount}".logd()

        // The count of open screens points at the topmost one: 1→ONE, 2→TWO, 3→THREE. Larger
        // counts are only logged.
        val page = when (viewModel.openScreenCount) {
            // With no bottom-up screen open, the host's web view goes back if it can. Otherwise
            // default activity back handling runs.
            0 -> {
                // 開いたbottomUP画面が存在しない
                val navHostFragment = getNavHostFragment()
                val webFragment = navHostFragment?.getWebFragment()
                if (navHostFragment != null && webFragment != null) {
                    if (!webFragment.goBack()) {
                        "onBackPressed() SUCCESS Navihost fragment normal back (PartsWebViewFragment cant browser back). /fragment:${navHostFragment.javaClass.simpleName}".logv()
                        super.onBackPressed()
                    } else {
                        "onBackPressed() SUCCESS Navihost fragment Browser back. /fragment:${navHostFragment.javaClass.simpleName}".logv()
                    }
                } else {
                    "onBackPressed() SUCCESS Navihost fragment normal back (fragment is not have PartsWebViewFragemnt). /fragment:${navHostFragment?.javaClass?.simpleName}".logv()
                    super.onBackPressed()
                }
                return
            }
            1 -> Page.ONE
            2 -> Page.TWO
            3 -> Page.THREE
            else -> {
                "onBackPressed() Critical Error!!! (too many backstack) /backStackEntryCount:${viewModel.openScreenCount}".loge()
                return
            }
        }
        handlePageBackPress(this, page)
    }
}
