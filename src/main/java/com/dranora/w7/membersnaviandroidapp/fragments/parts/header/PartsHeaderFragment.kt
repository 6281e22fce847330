/*
 * Renders the members header: it wires click handlers for login, points, health and cafeteria
 * entries, measures hidden dummy views to choose between a one-line layout and two two-line
 * layouts, and pushes login data into PartsHeaderViewModel for the binding. setupDummyViews starts
 * the width measurements, giving each updater object the onDummyReady lambda. refreshDummyArea
 * calls that lambda only when all four widths are stored in the view model. The view model's
 * isMeasuring and needsRemeasure flags keep passes from overlapping, so a request that arrives
 * mid-measurement runs once the current pass ends. Callers feed login results through
 * updateHeader, which stores the response before calling setIsLogin so the refresh sees it.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.parts.header

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.activity.callbacks.BottomupBaseActivity
import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase
import app.databinding.PartsHeaderBinding
import mypage.actions.MyPageStateRestorer
import screen.EmptyScreenPage
import parts.header.support.HiltFragmentBase
import parts.header.support.OtherAreaUpdater
import parts.header.support.PartsHeaderBinder
import parts.header.support.SanNameWidthUpdater
import parts.header.support.ScreenUpdater
import parts.header.support.UserNameUpdater
import util.setClickListener
import app.webview.WebPath

class PartsHeaderFragment : HiltFragmentBase<PartsHeaderBinding>() {
    companion object {
        const val DEFAULT_STATE = 0

        // 4つの計測値が揃ったらレイアウトを反映し、計測中に再要求があれば計測をやり直す
        @JvmStatic
        fun refreshDummyArea(viewModel: PartsHeaderViewModel, onDummyReady: () -> Unit, fragment: PartsHeaderFragment) {
            // Does nothing while any of the four widths is null, so it can be invoked after each
            // single measurement; the layout is applied only by the call that completes the set.
            if (
                viewModel.sanNameWidth != null &&
                viewModel.otherAreaWidth != null &&
                viewModel.screenWidth != null &&
                viewModel.userNameWidth != null
            ) {
                // Cleared before onDummyReady and before the posted rerun, so setupDummyViews
                // starts a real pass instead of only flagging needsRemeasure again.
                viewModel.isMeasuring = false
                onDummyReady()
                if (viewModel.needsRemeasure) {
                    viewModel.needsRemeasure = false
                    // Posted rather than run inline, so the new pass starts after the current
                    // main-thread message instead of nesting inside this callback.
                    Handler(Looper.getMainLooper()).post {
                        fragment.setupDummyViews()
                    }
                }
            }
        }

        /**
         * Builds a MyPageStateRestorer bundle with only the second flag set and hands it to the
         * activity's updateTabMenu; the `as` cast throws if the host activity is not a
         * BottomupBaseActivity.
         */
        @JvmStatic
        fun openOtherPoint(fragment: PartsHeaderFragment) {
            val activity = fragment.requireActivity() as BottomupBaseActivity
            val restoreData = MyPageStateRestorer(false, true, false, false).toBundle()
            activity.updateTabMenu(restoreData)
        }

        /**
         * Same as openOtherPoint, but only the first restorer flag is set.
         */
        @JvmStatic
        fun openResolution(fragment: PartsHeaderFragment) {
            val activity = fragment.requireActivity() as BottomupBaseActivity
            val restoreData = MyPageStateRestorer(true, false, false, false).toBundle()
            activity.updateTabMenu(restoreData)
        }
    }

    // ヘッダーの表示形式（計測した幅から決める）
    private enum class LayoutMode {
        ONE_LINE,
        TWO_LINE_WRAP,
        TWO_LINE_FIXED
    }

    /**
     * Scoped to this fragment by viewModels(), so measured widths and login state survive
     * configuration changes for as long as the fragment does.
     */
    val viewModel: PartsHeaderViewModel by viewModels()

    override fun initViews() {
        binding!!.viewModel = viewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PartsHeaderBinding {
        return PartsHeaderBinding.inflate(inflater, container, false)
    }

    override fun initObservers() {
        // Lets the binding observe the view model's LiveData only while the view lifecycle is
        // active.
        binding!!.lifecycleOwner = viewLifecycleOwner
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // [btn]ログイン
        setClickListener(binding!!.loginButton) {
            // Sends an empty bundle under the key actionLogin; whoever registered a listener for
            // that key handles the login itself.
            setFragmentResult("actionLogin", Bundle())
        }

        // [btn]健康ポイント
        setClickListener(binding!!.earnHealthPointButton) {
            val url = WebPath.MEDICAL_FITNESS_REGISTER
            // isSuccessFlg is null whenever getLoginResponse() gives null, that is, when logged
            // out or when no response is stored.
            val isSuccessFlg = getLoginResponse()?.let { response ->
                val type = response.healthFlgType
                when (type) {
                    FourbsLoginResponseBase.HealthFlgType.SHOW,
                    FourbsLoginResponseBase.HealthFlgType.SHOW_RELATIVE -> {
                        // The elvis return@setClickListener exits the whole click handler,
                        // skipping the fallback below, when no web fragment is reachable.
                        val fragmentConductor = (
                            requireActivity() as? BottomupBaseActivity
                            )?.getNavHostFragment()?.getWebFragment() ?: return@setClickListener
                        fragmentConductor.loadWebPath(url, null)

                        Unit
                    }
                    else -> {
                        // Other health flag types are only logged here.
                        e { "btnEarnHealthpoint onClick() critical error. /type:${type.name}" }
                    }
                }
            }

            // ログイン情報が無い場合も同じ画面へ遷移する
            if (isSuccessFlg != null) {
                // nothing to do.
            } else {
                val fragmentConductor = (
                    requireActivity() as? BottomupBaseActivity
                    )?.getNavHostFragment()?.getWebFragment() ?: return@setClickListener
                fragmentConductor.loadWebPath(url, null)
            }
        }

        // [area]resolポイント(1line)
        setClickListener(binding!!.resolClickArea1) {
            // The one-line and two-line layouts each have their own click area, and both route to
            // openResolution.
            openResolution(this@PartsHeaderFragment)
        }

        // [area]resolポイント(2line)
        setClickListener(binding!!.resolClickArea2) {
            openResolution(this@PartsHeaderFragment)
        }

        // [btn]他のPTエリア
        setClickListener(binding!!.otherPointArea) {
            openOtherPoint(this@PartsHeaderFragment)
        }

        // [btn]他のPTエリア（2行版）
        setClickListener(binding!!.otherPointTwoLineArea) {
            openOtherPoint(this@PartsHeaderFragment)
        }

        // [btn]学食
        setClickListener(binding!!.cafeteriaButton) {
            (requireActivity() as BottomupBaseActivity).updateTabMenuDefault()
        }

        // Starts the first width measurement as soon as the view exists; refreshDummyArea may call
        // setupDummyViews again for a pending remeasure.
        setupDummyViews()
    }

    /**
     * Runs one measurement pass, or marks one as pending if a pass is already running; the layout
     * decision lives in onDummyReady.
     */
    fun setupDummyViews() {
        val viewModel = viewModel

        val reloadDummyViews: () -> Unit = {
            val onDummyReady: () -> Unit = {
                val density = viewModel.screenWidth!!
                val threshLogin1 = viewModel.sanNameWidth!! + viewModel.otherAreaWidth!!
                val threshLogin2 = threshLogin1 + viewModel.userNameWidth!!

                val layoutMode = when {
                    // density holds the measured screen width. Example: screen 1080, san name 300,
                    // other area 400, user name 250 gives thresholds 700 and 950, and 1080 > 950
                    // selects ONE_LINE.
                    density > threshLogin2 -> LayoutMode.ONE_LINE
                    // With the same widths and a screen of 900, only the first threshold (700) is
                    // exceeded, which selects TWO_LINE_WRAP; a screen of 650 falls through to
                    // TWO_LINE_FIXED.
                    density > threshLogin1 -> LayoutMode.TWO_LINE_WRAP
                    else -> LayoutMode.TWO_LINE_FIXED
                }

                this@PartsHeaderFragment.d { "refresh() process 1. /ret:${layoutMode.name}" }
                when (layoutMode) {
                    LayoutMode.ONE_LINE -> {
                        binding!!.loginTwoLineArea.visibility = View.GONE
                        binding!!.loginOneLineArea.visibility = View.VISIBLE
                    }
                    LayoutMode.TWO_LINE_WRAP -> {
                        binding!!.loginOneLineArea.visibility = View.GONE

                        val params = binding!!.otherPointTwoLineText.layoutParams
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding!!.otherPointTwoLineText.layoutParams = params

                        binding!!.loginTwoLineArea.visibility = View.VISIBLE
                    }
                    LayoutMode.TWO_LINE_FIXED -> {
                        binding!!.loginOneLineArea.visibility = View.GONE

                        val params = binding!!.otherPointTwoLineText.layoutParams
                        // Fixes the two-line text to the space left beside the san name; in the
                        // example above, 650 − 300 = 350.
                        params.width = viewModel.screenWidth!! - viewModel.sanNameWidth!!
                        binding!!.otherPointTwoLineText.layoutParams = params

                        binding!!.loginTwoLineArea.visibility = View.VISIBLE
                    }
                }
            }

            if (!viewModel.isMeasuring) {
                // Set before any measurement starts, so calls that overlap this pass only set
                // needsRemeasure.
                viewModel.isMeasuring = true

                // NOTE: 毎回計測し直す値をリセットする。
                viewModel.otherAreaWidth = null
                viewModel.userNameWidth = null

                // step1: dummyOtherAreaのサイズを測る。
                getViewWidthHeight(
                    "initialize:1:dummyOtherArea",
                    binding!!.dummyOtherArea,
                    OtherAreaUpdater(this@PartsHeaderFragment, viewModel, onDummyReady)
                )

                // step2: txtDummyUserNameのサイズを測る。
                getViewWidthHeight(
                    "initialize:1:txtDummyUserName",
                    binding!!.txtDummyUserName,
                    UserNameUpdater(this@PartsHeaderFragment, viewModel, onDummyReady)
                )

                // step3: txtDummySanNameのサイズ（width）を測定する。
                if (viewModel.sanNameWidth == null) {
                    // If the dummy value has already been measured, it will not be measured again.
                    getViewWidthHeight(
                        "initialize:2:dummySanNameWidth",
                        binding!!.sanNameText,
                        SanNameWidthUpdater(this@PartsHeaderFragment, viewModel, onDummyReady)
                    )
                }

                // step4: dummyScreenのサイズを測る。
                if (viewModel.screenWidth == null) {
                    // Measured only while screenWidth is still null, as with sanNameWidth above;
                    // later passes reuse the stored value.
                    getViewWidthHeight(
                        TAG,
                        binding!!.dummyScreenArea,
                        ScreenUpdater(viewModel, onDummyReady, this@PartsHeaderFragment)
                    )
                }
            } else {
                // Several requests made during one pass collapse into a single rerun, which
                // refreshDummyArea starts after the current pass completes.
                viewModel.needsRemeasure = true
            }
        }

        // The lambda is built and invoked straight away.
        reloadDummyViews()
    }

    override fun getRootView(): View {
        return binding!!.root
    }

    override fun createArgumentStore(): ArgumentStore {
        return PartsHeaderBinder()
    }

    override fun getFragmentState(): ScreenViewModel {
        return viewModel
    }

    fun getLoginResponse(): FourbsLoginResponseBase? {
        // Returns the stored response only while logged in, so a response kept after logout is
        // hidden from callers.
        return if (viewModel.loginState.value!!) {
            viewModel.loginResponse
        } else {
            null
        }
    }

    /**
     * ヘッダーの読み込み中表示の切り替え。The header layout has no loading view and nothing turns
     * a loading state on, so only the call is logged.
     */
    fun setLoading(isLoading: Boolean) {
        d { "setLoading() /isLoading:$isLoading" }
    }

    fun setIsLogin(isLogin: Boolean) {
        // The first call always stores the state and refreshes, even if the value equals the
        // initial false.
        if (viewModel.isFirstTime) {
            viewModel.isFirstTime = false
            viewModel.loginState.value = isLogin
            d { "setIsLogin() refresh. (first time) /new:$isLogin" }
            refreshTopNavHost(isLogin, viewModel.loginResponse)
        } else if (isLogin != viewModel.loginState.value) {
            d {
                buildString {
                    append("setIsLogin() refresh. ")
                    append("/old:${viewModel.loginState.value} ")
                    append("/new:$isLogin")
                }
            }
            val wasLogin = viewModel.loginState.value!!
            // Set before the refresh: a screen that refreshes the session from it comes back here unchanged.
            viewModel.loginState.value = isLogin
            // The first argument is true only for a logged-out to logged-in change; logging out
            // passes false.
            refreshTopNavHost(!wasLogin && isLogin, viewModel.loginResponse)
        } else {
            d {
                buildString {
                    append("setIsLogin() ignored. ")
                    append("/old:${viewModel.loginState.value} ")
                    append("/new:$isLogin")
                }
            }
            // Writes the same value again; LiveData still dispatches it to active observers.
            viewModel.loginState.value = isLogin
        }
    }

    fun updateHeader(data: FourbsLoginResponseBase) {
        // NOTE：cafeFlgVisibleが無い場合は前回のreceiptFlgとdefiInfoFlgを引き継ぐ。
        if (data.cafeFlgVisible == null) {
            data.receiptFlg = viewModel.loginResponse?.receiptFlg
            data.defiInfoFlg = viewModel.loginResponse?.defiInfoFlg
        }
        // Stored before setIsLogin(true) so the refreshTopNavHost call there receives this
        // response.
        viewModel.loginResponse = data

        setIsLogin(true)

        // 各種下地更新
        viewModel.name.value = data.nameString
        viewModel.resolPoint.value = data.resolPointInt
        viewModel.cafeFlg.value = data.cafeFlgBoolean
        viewModel.otherPoint.value = data.otherPointInt
        viewModel.healthFlg.value = data.healthFlgType.visible
        // receiptFlg keeps its previous value when receiptFlgType or its visible is null.
        data.receiptFlgType?.visible?.apply {
            viewModel.receiptFlg.value = this
        }

        // 現在位置を記憶する。
        argumentStore.putDefault(this, "currentScreenPage", viewModel.currentScreenPage.value ?: EmptyScreenPage())
    }
}
