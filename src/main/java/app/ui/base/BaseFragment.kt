/*
 * Base fragment for every screen. onCreateView builds the binding, binds arguments through
 * getArgumentStore(), runs initViews and returns getRootView(), while onViewCreated calls
 * initObservers. It also opens stacked bottom-up screens in the activity's page containers. Open
 * screens are counted in the activity view model, and each opened screen gets a fragment-result
 * listener that handles its close. A per-fragment loadingCount pairs showLoading and hideLoading
 * so onDestroy can dismiss dialogs still open, and the other helpers reach the activity's header,
 * tab menu, back-press flag and login session by casting requireActivity().
 */
package app.ui.base

import app.activity.callbacks.BottomupBaseActivity
import app.activity.callbacks.BottomupScreenCloseListener
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.dranora.w7.membersnaviandroidapp.activity.MainActivity
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase
import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderFragment
import com.dranora.w7.membersnaviandroidapp.fragments.parts.tabmenu.PartsTabMenuFragment
import app.fullscreen.FullScreenFragment
import app.login.fragments.LoginFragment

/**
 * Base for all screens. Its ArgumentStore lives in the ScreenViewModel, is created on first use
 * and is cleared in onDestroyView().
 */
abstract class BaseFragment<BINDING> : Fragment() {

    //==============================================================================================
    // ■ 定数・変数
    //==============================================================================================
    /** ログ用タグ */
    val TAG: String = this::class.java.simpleName
    /** バインダー */
    @JvmField var binding: BINDING? = null
    /** 表示中のローディングダイアログ数 */
    var loadingCount = 0

    //==============================================================================================
    // ■ ライフサイクルメソッド
    //==============================================================================================
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Created before anything else here, because initViews and getRootView() are called after
        // it in this method.
        binding = createBinding(inflater, container)

        // 引数の取得
        getArgumentStore().bindArguments(this, getFragmentState(), arguments)

        // Runs after bindArguments, so argument values are already bound to the view model when
        // the views are initialised.
        initViews()

        return getRootView()
    }

    override fun onDestroy(){
        super.onDestroy()

        // 閉じ忘れたローディングダイアログをすべて閉じる
        if (loadingCount > 0) {
            // repeat reads loadingCount once; each hideLoading call dismisses one dialog and
            // decrements the counter. Example: loadingCount 2 leads to two dismiss calls and ends
            // at 0.
            repeat(loadingCount) {
                hideLoading()
            }
            loadingCount = 0
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fragment.onViewCreated is not called here; subclasses that call super reach
        // initObservers through this method.
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the store dropped, the next onCreateView makes a new one through
        // createArgumentStore(), so the recreated view starts from a fresh store.
        getFragmentState().argumentStore = null
        binding = null
    }

    //==============================================================================================
    // ■ 一般メソッド
    //==============================================================================================
    // ★ArgumentsStoreの共通処理

    /** ViewModelの取得
     * @return ViewModel
     */
    abstract fun getFragmentState(): ScreenViewModel

    /**
     * 引数の設定クラスの取得（未生成の場合は生成する）
     * @return 引数の設定クラス
     */
    fun getArgumentStore(): ArgumentStore {
        // The first call stores the new store in the view model; later calls reuse it until onDestroyView()
        // sets it to null.
        return getFragmentState().argumentStore ?: createArgumentStore().also { getFragmentState().argumentStore = it }
    }

    /** getArgumentStore()のプロパティ形式 */
    val argumentStore: ArgumentStore
        /**
         * The JvmName avoids a JVM signature clash: without it the getter would compile to
         * getArgumentStore(), the same signature as the function above.
         */
        @JvmName("argumentStoreProperty") get() = getArgumentStore()

    /**
     * 実装クラスの引数設定クラス生成
     * @return ArgumentsStore
     */
    abstract fun createArgumentStore(): ArgumentStore

    /**
     * Viewの初期処理
     */
    abstract fun initViews()

    /**
     * イベントObserverの設定
     */
    abstract fun initObservers()

    /**
     * バインディングの生成
     * @return BINDING
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BINDING

    /**
     * フラグメントのフェードで表示するかどうか
     */
    abstract fun isFadeBackEnabled(): Boolean

    /**
     * ルートViewの取得
     */
    abstract fun getRootView(): View

    /** 下から出てきた画面の表示 */
    @JvmOverloads
    fun showBottomUpScreen(
        fragment: BaseFragment<*>,
        _args: Bundle? = null,
        isFadeBackground: Boolean = true
    ) {
        val mainActivity: MainActivity = requireActivity() as MainActivity

        // ボトムアップ画面の表示中はLoginFragmentを重ねて表示しない
        if (fragment is LoginFragment && mainActivity.viewModel.openScreenCount > 0) {
            // No screen is added and openScreenCount stays unchanged in this case.
            return
        }

        // Class name of the opening fragment, passed to the close listener.
        val currentFragmentName = this::class.java.name
        // 表示するフラグメントごとの結果受け取り用キー
        val backKey = "bottomUpBackKey" + fragment::class.java.name + mainActivity.viewModel.openScreenCount

        // The page follows the number of screens already open: 0 gives ONE, 1 gives TWO, and 2 or
        // more give THREE, so a fourth screen shares page THREE's container. The back key above
        // uses the same count before the increment: a LoginFragment opened as the second screen
        // gets "bottomUpBackKey" + its class name + "1".
        val page =
            when (mainActivity.viewModel.openScreenCount) {
                0 -> BottomupBaseActivity.Page.ONE
                1 -> BottomupBaseActivity.Page.TWO
                else -> BottomupBaseActivity.Page.THREE
            }

        val fadeAreaView = page.getFadeArea(mainActivity.getBinding())
        val bottomUpFragmentContainer = page.getFragmentContainer(mainActivity.getBinding())

        // Read before the new screen is added, so it describes this opening fragment.
        val isPreviousFadeBackEnabled = isFadeBackEnabled()
        val args = _args ?: Bundle()
        // A Bundle passed as _args is changed in place; the back key reaches the opened screen
        // under "backResultKey".
        args.putString("backResultKey", backKey)

        // 引数の設定
        fragment.arguments = args

        // 遷移開始
        mainActivity.showNowLoadingDialog()
        bottomUpFragmentContainer.visibility = View.VISIBLE

        // commit schedules the add instead of running it immediately, so the new fragment is not
        // yet attached when the lines below run.
        mainActivity.supportFragmentManager.commit {
            add(page.containerId, fragment)
        }

        // 全画面表示フラグの設定
        if (fragment is FullScreenFragment) {
            mainActivity.hasFullScreenScreen = true
        }

        // 画面遷移の時のトランジションアニメーション
        bottomUpFragmentContainer.animate().apply {
            // Slides the container to its resting position over 200 ms.
            translationY(0f)
            duration = 200
        }

        // Incremented only after the key and page were chosen from the old count. The result
        // listener below is tied to this fragment's viewLifecycleOwner, so it is removed when this
        // opener's view is destroyed.
        mainActivity.viewModel.openScreenCount++

        mainActivity.supportFragmentManager.setFragmentResultListener(
                backKey,
                viewLifecycleOwner,
                BottomupScreenCloseListener(
                        mainActivity,
                        backKey,
                        fragment,
                        isFadeBackground,
                        fadeAreaView,
                        bottomUpFragmentContainer,
                        isPreviousFadeBackEnabled,
                        currentFragmentName
                )
        )

        // フェードの背景色を表示
        fadeAreaView.visibility = View.VISIBLE
        // With a fading background, the loading dialog is dismissed when the 200 ms fade to half
        // opacity ends; without one it is dismissed at once. The fade area is made visible in both
        // cases.
        if (isFadeBackground) {
            fadeAreaView.animate().apply {
                alpha(0.5f)
                duration = 200
                withEndAction { mainActivity.dismissNowLoadingDialog() }
            }
        } else {
            mainActivity.dismissNowLoadingDialog()
        }
    }

    /**
     * ボトムアップ画面終了時の処理
     *
     * @param closedFragment 終了されたフラグメント
     * @param resultBundle 結果のBundle
     */
    open fun onClosedBottomUpScreen2(closedFragment: BaseFragment<*>, resultBundle: Bundle): Boolean {
        // Subclasses return true when they handled the close; the base handles nothing.
        return false
    }

    /** TOPのNaviHostのWebViewを再ロードし、ログイン状態を通知 */
    fun refreshTopNavHost(isLogin: Boolean, loginData: FourbsLoginResponseBase?) {
        val activity = requireActivity() as BottomupBaseActivity
        // Nothing happens when there is no nav host fragment. Otherwise the web page is reloaded
        // only while no full-screen screen is shown, and the login change is passed on in every
        // case.
        activity.getNavHostFragment()?.let { navHostFragment ->
            if (!activity.hasFullScreenScreen) {
                navHostFragment.getWebFragment()?.refreshPage()
            }
            navHostFragment.onLoginStateChanged(isLogin, loginData)
        }
    }

    /** TabMenuに引数を渡す */
    fun updateTabMenu(bundle: Bundle) {
        // The cast throws ClassCastException if the activity is not a BottomupBaseActivity.
        val partsTabMenuFragment = (requireActivity() as BottomupBaseActivity).getBinding().tabMenu.getFragment<PartsTabMenuFragment>()
        partsTabMenuFragment.updateMenu(bundle)
    }

    /**
     * ローディングを開始する（ダイアログ表示）
     */
    fun showLoading() {
        // Only dialogs actually requested are counted, so a call on a detached fragment neither
        // shows a dialog nor raises loadingCount.
        if (isAdded) {
            (requireActivity() as BottomupBaseActivity).showNowLoadingDialog(TAG)
            loadingCount += 1
        }
    }

    /**
     * ローディングを終了する（ダイアログ非表示）
     */
    fun hideLoading() {
        // Calls beyond the number shown are ignored, which keeps loadingCount from dropping below
        // 0.
        if (loadingCount != 0) {
            (requireActivity() as BottomupBaseActivity).dismissNowLoadingDialog(TAG)
            loadingCount -= 1
        }
    }

    /** ヘッダーからログイン情報を取得
     *
     * @return ログイン情報
     */
    fun getLoginData(): FourbsLoginResponseBase? {
        val partsHeaderFragment = (requireActivity() as BottomupBaseActivity).getBinding().headerFragment.getFragment<PartsHeaderFragment>()

        return partsHeaderFragment.getLoginResponse()
    }

    /** ヘッダーにログイン情報を設定
     *
     * @param loginData ログイン情報
     */
    fun setLoginData(loginData: FourbsLoginResponseBase) {
        // Unlike the getter above, this requires MainActivity instead of BottomupBaseActivity.
        val partsHeaderFragment =
            (requireActivity() as MainActivity).getBinding().headerFragment.getFragment<PartsHeaderFragment>()

        partsHeaderFragment.updateHeader(loginData)
    }

    /**
     * カフェ表示判定処理
     *
     * @return 判定結果(true：表示あり）
     */
    fun isCafeVisible():Boolean {
        var isVisible: Boolean = false
        // Checking isAdded and the activity type first makes this return false, instead of
        // throwing, when the fragment is detached or hosted by another activity.
        if (isAdded && activity is BottomupBaseActivity) {
            val activty = activity as BottomupBaseActivity

            val userInfo = activty.getBinding().headerFragment.getFragment<PartsHeaderFragment>().viewModel.loginResponse

            if (userInfo != null) {
                // A missing login response and a null flag both count as not visible.
                isVisible = userInfo.cafeFlgVisible ?: false
            }
        }
        return isVisible
    }

    /** ヘッダーのログイン状態をクリア */
    fun clearHeaderLogin() {
        val partsHeaderFragment = (requireActivity() as MainActivity).getBinding().headerFragment.getFragment<PartsHeaderFragment>()
        partsHeaderFragment.setIsLogin(false)
    }

    /** 読み込み中フラグを解除 */
    fun unlockBackPress() {
        val activity = requireActivity() as BottomupBaseActivity
        // Counterpart of lockBackPress; both only set the activity view model's isLoading flag.
        activity.viewModel.isLoading = false
    }

    /** 読み込み中フラグを設定 */
    fun lockBackPress() {
        val activity = requireActivity() as BottomupBaseActivity
        activity.viewModel.isLoading = true
    }

    /** キーボードを非表示 */
    fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the root view's window token, so the view must be attached; HIDE_NOT_ALWAYS hides
        // only a keyboard that was not explicitly forced open.
        imm.hideSoftInputFromWindow(getRootView().windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * ログインセッションの処理
     *
     * @param isLogin ログイン状態
     * @param password パスワード（指定時は保存する）
     * @param callback 完了時の処理
     */
    fun actionLoginSession(
        isLogin: Boolean,
        password: String? = null,
        callback: (() -> Unit)? = null
    ) {
        val activity = requireActivity() as BottomupBaseActivity
        // The password and the (userId, password) autocomplete pair are saved only when a password
        // is given and a user id is already stored; the session action runs in every case.
        if (password != null) {
            val model = activity.viewModel
            val userId = model.sharedPreferenceRepository.userId
            if (userId != null) {
                model.sharedPreferenceRepository.putPassword(password)
                model.sharedPreferenceRepository.putAutoCompleteData(Pair(userId, password))
            }
        }
        activity.actionLoginSession2(isLogin, callback)
    }

    // ログ出力（TAG付き）
    fun d(msg: () -> String) { Log.d(TAG, msg()) }
    /**
     * Each message lambda is evaluated on every call, whatever the log level, and all helpers log
     * under this fragment's class name.
     */
    fun e(msg: () -> String) { Log.e(TAG, msg()) }
    fun info(msg: String) { Log.i(TAG, msg) }
    fun warn(msg: String) { Log.w(TAG, msg) }
    fun String.debug() { Log.d(TAG, this) }
    fun String.ErrorLog() { Log.e(TAG, this) }

    /**
     * Viewの幅と高さが確定した時点でコールバックする
     *
     * @param from 呼び出し元
     * @param view 対象View
     * @param callback 幅と高さを受け取る処理
     */
    fun getViewWidthHeight(from: String, view: View, callback: (w: Int, h: Int) -> Unit) {
        // The listener stays registered until a layout pass reports a non-zero width. Only the
        // width is tested, so the height passed to callback may still be 0, and if the width never
        // becomes non-zero the callback is never invoked.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            private var retries = 0
            override fun onGlobalLayout() {
                if (view.width != 0) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    callback(view.width, view.height)
                } else {
                    retries++
                }
            }
        })
    }

}
