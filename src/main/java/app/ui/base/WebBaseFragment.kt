/*
 * Base for bottom-up screens that show a web view. Its root view consumes every touch, so screens
 * underneath receive none. When getWebFragment() is non-null it listens for maintenance and
 * login-redirect results from its children: maintenance clears all bottom-up screens, and a
 * redirect opens a LoginFragment as a further bottom-up screen. When that login screen closes with
 * the bottom-up redirect marker, onClosedBottomUpScreen2 clears the bottom-up screens for
 * maintenance or reloads the web page if the web setting omits input.
 */
package app.ui.base

import app.activity.callbacks.BottomupBaseActivity
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import app.login.fragments.LoginFragment

/**
 * Web表示用ベースフラグメント
 *
 * @param BINDING ViewBindingの型
 */
abstract class WebBaseFragment<BINDING> : PlainBaseFragment<BINDING>() {

    //==============================================================================================
    // ■ 定数・変数
    //==============================================================================================
    companion object {
        /** デフォルトFlag */
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * WebViewフラグメントを取得
     *
     * @return WebViewフラグメント（nullの場合あり）
     */
    abstract fun getWebFragment(): PartsWebViewFragment?

    /**
     * Setup shared by the apply screens: like the other bottom-up screens they lock back on
     * creation; their close actions (CloseDetailAction, ResultDeliveryAction) unlock it.
     */
    fun setupCommonViews() {
        // Sets the activity's isLoading flag through lockBackPress; it stays set until
        // unlockBackPress is called.
        lockBackPress()
    }

    /** タッチイベントを下の画面へ通さない */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Set after super.onCreateView has created the binding, because getRootView() is read
        // here.
        getRootView().setOnTouchListener(BlockingTouchListener())
        return view
    }

    /**
     * ボトムアップ画面終了時の処理
     *
     * @param closedFragment 終了されたフラグメント
     * @param resultBundle 結果のBundle
     */
    override fun onClosedBottomUpScreen2(closedFragment: BaseFragment<*>, resultBundle: Bundle): Boolean {
        super.onClosedBottomUpScreen2(closedFragment, resultBundle)

        // ボトムアップ画面のWebViewからのリダイレクト処理
        if (closedFragment is LoginFragment) {
            // The "(BTMUP)" suffix differs from HostBaseFragment's marker, and the redirect
            // listener in onViewCreated passes its bundle on without adding it.
            if (resultBundle.getString("from", "") == "REDIRECTED_FROM_WEBVIEW(BTMUP)") {
                // 1.メンテナンスへのリダイレクトの場合
                if (resultBundle.getBoolean("isRedirectMaintenance", false)) {
                    getRootView().clearFocus()
                    hideKeyboard()
                    (requireActivity() as BottomupBaseActivity).clearBottomupScreens()
                } else {
                    // 2.入力省略の設定がある場合はWeb画面を再読み込み
                    if ((getFragmentState() as WebScreenViewModel).getWebSetting().omitTheInput) {
                        // Needs a WebScreenViewModel as fragment state and a non-null web
                        // fragment, or the cast or the !! throws.
                        getWebFragment()!!.loadInitialUrl()
                    }
                }
                return true
            }
        }
        return false
    }

    /** タッチイベントを消費する */
    private class BlockingTouchListener : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return true
        }
    }

    //==============================================================================================
    // ■ ライフサイクルメソッド
    //==============================================================================================
    /** 初期処理 */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super reaches BaseFragment.onViewCreated and so initObservers; the listeners registered
        // below are tied to the view lifecycle and removed with it.
        super.onViewCreated(view, savedInstanceState)

        // 遷移先の画面遷移設定処理
        if (getWebFragment() != null) {
            // リスナー登録処理（メンテナンス画面表示用）
            childFragmentManager.setFragmentResultListener(
                    "actionToMaintenance",
                    viewLifecycleOwner
            ) { _, _ ->
                (requireActivity() as BottomupBaseActivity).clearBottomupScreens()
            }

            // リスナー登録処理（リダイレクトログイン処理）
            childFragmentManager.setFragmentResultListener(
                    "actionRedirectedLogin",
                    viewLifecycleOwner
            ) { _, bundle ->
                showBottomUpScreen(LoginFragment(), bundle)
            }
        }
    }
}
