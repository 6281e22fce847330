/*
 * Holds the splash screen until two things are done, a fixed 2000 ms display timer and the view
 * model's start-up initialization, then navigates to either the server maintenance screen or home.
 * The timer callback and the initialization callback each set their own flag and then call
 * checkAndNavigate, which does nothing until both flags are true, so whichever finishes second
 * triggers navigation. Initialization goes through SplashInitializer, which runs directly in the
 * mock flavor or when a push token is already stored, and otherwise through DeviceTokenRetryTask.
 * Error results open dialogs that recreate or finish the activity instead of navigating.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment

import app.databinding.SplashBinding
import app.splash.BaseSplashFragment
import app.splash.DeviceTokenRetryTask
import app.splash.FragmentLoggingCallbacks
import app.splash.SplashInitializer

import com.dranora.w7.membersnaviandroidapp.BuildConfig
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt.SetIDPWDTResponse
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment

import dagger.hilt.android.AndroidEntryPoint

import app.dialog.alert.AlertCommonDialog
import app.dialogs.AlertCriticalErrorDialog
import app.dialog.network.DialogFactory

import utility.RuntimeUtility
import hometab.HomeArgumentStore
import maintenancescreen.ServerMaintenanceArgumentStore
import androidx.core.view.postDelayed
import app.activity.callbacks.Logger

import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel

import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class SplashFragment : BaseSplashFragment<SplashBinding>() {

    /**
     * Scoped to this fragment; the same instance is handed to the base class, the binding and the
     * initializer.
     */
    private val viewModel: SplashViewModel by viewModels()

    override fun getFragmentState(): ScreenViewModel {
        return viewModel
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SplashBinding {
        return SplashBinding.inflate(inflater, container, false)
    }

    override fun getRootView(): View {
        // The !! throws NullPointerException whenever binding is null, so this is only usable
        // while a binding exists.
        return binding!!.root
    }

    override fun isToolbarRequired(): Boolean {
        return false
    }

    override fun isHeaderContainerVisible(): Boolean {
        return false
    }

    override fun initViews() {
        binding!!.viewModel = viewModel
    }

    override fun initObservers() {
        // Binding expressions that read LiveData from the view model only update once a lifecycle
        // owner is set.
        binding!!.lifecycleOwner = viewLifecycleOwner
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh start, or a restore into an instance whose initialization has not finished,
        // resets the flags, starts the timer and runs initialization. Otherwise it only rechecks.
        if (savedInstanceState == null || !isActionFinished) {
            // Reset first because a restore into an unfinished instance reaches this branch with
            // whatever values it still holds.
            isSplashFinished = false
            isActionFinished = false
            isMaintenanceRequired = false
            isLoginFlagOne = false
            isLoginFlagTwo = false
            // Minimum display time: if initialization is still pending when this fires, the check
            // is ignored and the initialization callback navigates later.
            getRootView().postDelayed(
                2000L
            ) {
                isSplashFinished = true
                checkAndNavigate(this, "isSplashFinished")
            }

            // Receives the initialization outcome, with the login response, optional dialog text
            // and whether the dialog offers a retry.
            val actionInitialize1 = { type: SplashViewModel.InitResult, loginResponse: SetIDPWDTResponse?, title: String?, body: String?, hasRetryBtn: Boolean ->
                Logger.d("actionInitialize() finished. /type:${type.name} /isLogined:$loginResponse")
                when (type) {
                    SplashViewModel.InitResult.SUCCESS -> {
                        this.loginResponse = loginResponse
                        if (loginResponse != null) {
                            isActionFinished = true
                            // Only the exact strings "1" and "2" set a flag; any other value
                            // leaves both false, and both go to HomeArgumentStore.
                            isLoginFlagOne = (loginResponse.loginFlg == "1")
                            isLoginFlagTwo = (loginResponse.loginFlg == "2")
                            checkAndNavigate(this, "actionInitialize1")
                        } else {
                            // A SUCCESS without a response still ends the wait; checkAndNavigate
                            // then clears the header login and goes home with both login flags
                            // false.
                            isActionFinished = true
                            checkAndNavigate(this, "criticalError")
                        }
                    }
                    SplashViewModel.InitResult.NO_COOKIE -> {
                        // Ends the wait without login data: loginResponse is left unchanged and
                        // the login flags stay false.
                        isActionFinished = true
                        checkAndNavigate(this, "actionInitialize2")
                    }
                    // isActionFinished stays false, so checkAndNavigate never passes; the dialog
                    // button either recreates the activity, which runs this whole start again, or
                    // finishes it.
                    SplashViewModel.InitResult.SHOW_DIALOG -> {
                        // エラーダイアログ
                        AlertCommonDialog.createForFragment(
                            this,
                            title ?: getString(R.string.app_dilaog_error_title),
                            body ?: getString(R.string.app_dilaog_critical_error_body),
                            hasRetryBtn,
                            positive = {
                                if (hasRetryBtn) {
                                    requireActivity().recreate()
                                } else {
                                    requireActivity().finish()
                                }
                            },
                        ).showInParent()
                    }
                    SplashViewModel.InitResult.REDIRECT_MAINTENANCE -> {
                        // checkAndNavigate tests this flag first, so maintenance takes precedence
                        // over the login flags.
                        isMaintenanceRequired = true
                        isActionFinished = true
                        checkAndNavigate(this, "actionInitialize4")
                    }
                }
            }

            // No branch here sets isActionFinished. OK on the offline dialog recreates the
            // activity, which runs the start again; the critical-error listeners are empty, so the
            // splash never navigates after these errors.
            val onContinueErrorType = { errorType: SplashViewModel.ContinueErrorType ->
                Logger.d("not Continuable. /type:${errorType.name}")
                when (errorType) {
                    SplashViewModel.ContinueErrorType.OFFLINE -> {
                        DialogFactory.newInstance(
                            this,
                            okListener = { requireActivity().recreate() },
                        ).showInParent()
                    }
                    SplashViewModel.ContinueErrorType.CANT_GET_DEVICE_TOKEN -> {
                        DialogFactory.newInstance(
                            this,
                            okListener = { requireActivity().recreate() },
                        ).showInParent()
                    }
                    SplashViewModel.ContinueErrorType.SERVER_ERROR_ACCESSCONTROL -> {
                        AlertCriticalErrorDialog.Companion.newInstance(this) { }.showInParent()
                    }
                    SplashViewModel.ContinueErrorType.JSON_ENCODING_ERROR -> {
                        AlertCriticalErrorDialog.Companion.newInstance(this) { }.showInParent()
                    }
                    SplashViewModel.ContinueErrorType.LOGINSESSION_PARSE_ERROR -> {
                        AlertCriticalErrorDialog.Companion.newInstance(this) { }.showInParent()
                    }
                }
            }

            // mockフレーバーではデバイストークンを待たずに初期化する
            val initializer =
                SplashInitializer(
                    viewModel,
                    onContinueErrorType,
                    actionInitialize1
                )
            val currentFlavor = BuildConfig.FLAVOR
            if (currentFlavor == "mock") {
                initializer()
            } else {
                // A mutable Int holder starting at 0, handed to the retry task together with the
                // initializer and the error callback.
                val retryCount = Ref.IntRef()
                Logger.d("actionWaitForGetDeviceToken() DEBUG. /isEmulator:${RuntimeUtility.isRunningOnEmulator}")
                // デバイストークンが未取得なら取得されるまで待つ
                if (viewModel.sharedPreferenceRepository.pushToken == null) {
                    // The first attempt runs on the main thread after 50 ms.
                    Handler(Looper.getMainLooper()).postDelayed(
                        DeviceTokenRetryTask(viewModel, retryCount, 100, 50L, initializer, onContinueErrorType),
                        50L
                    )
                } else {
                    initializer()
                }
            }

        } else {
            // Restore after initialization already finished: no new work starts, and the check is
            // posted so it runs after onViewCreated returns; it still navigates only if the timer
            // flag is true in this instance.
            getRootView().post { checkAndNavigate(this, "onViewCreated") }
        }
    }

    override fun createArgumentStore(): ArgumentStore {
        return FragmentLoggingCallbacks()
    }

    /**
     * Login changes are not handled here; login data is applied in checkAndNavigate instead.
     */
    override fun onLoginStateChanged(isLoggedIn: Boolean, loginResponseBase: FourbsLoginResponseBase?) {}

    override fun getWebFragment(): PartsWebViewFragment? {
        return null
    }

    /**
     * The splash has no navigation entry of its own; each of these getters throws
     * IllegalAccessError if called.
     */
    override fun getNavIconId(): Int {
        throw IllegalAccessError("$tag:getNavIconId() called.")
    }

    override fun getNavLabelId(): Int {
        throw IllegalAccessError("$tag:getNavLabelId() called.")
    }

    override fun getNavTitleId(): Int {
        throw IllegalAccessError("$tag:getNavTitleId() called.")
    }

    override fun getNavMenuId(): Int {
        throw IllegalAccessError("$tag:getNavMenuId() called.")
    }

    override fun getNavDestinationId(): Int {
        throw IllegalAccessError("$tag:getNavDestinationId() called.")
    }

    companion object {

        private const val DEFAULT_INDEX = 0

        /**
         * Called by the timer, by each initialization branch that ends the wait and on restore;
         * sender is used only in log lines.
         */
        private fun checkAndNavigate(fragment: SplashFragment, sender: String) {
            if ((fragment.isSplashFinished) && fragment.isActionFinished) {
                // Switches the activity to the app theme before leaving the splash.
                fragment.requireActivity().setTheme(R.style.Theme_MembersNaviAndroidApp)
                fragment.loginResponse?.let {
                    fragment.setLoginData(it)
                }
                // With no response, the header login is cleared instead of set.
                if (fragment.loginResponse == null) {
                    fragment.clearHeaderLogin()
                }

                val navController = NavHostFragment.findNavController(fragment)
                val navArgs: ArgumentStore
                val actionId: Int
                if (fragment.isMaintenanceRequired) {
                    Logger.d("check() from $sender process 1.")
                    navArgs = ServerMaintenanceArgumentStore()
                    actionId = R.id.action_splashFragment_to_servermaintenanceFragment
                } else {

                    // フルスクリーンモードを解除
                    fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                    Logger.d("check() from $sender process 2.")
                    // The two login flags become home's arguments; toBundle turns the chosen store
                    // into the navigation arguments.
                    navArgs = HomeArgumentStore(fragment.isLoginFlagOne, fragment.isLoginFlagTwo)
                    actionId = R.id.action_splashFragment_to_homeFragment
                }
                navController.navigate(actionId, navArgs.toBundle())
            } else {
                Logger.d("check() from $sender ignored. /isSplashFinished:${fragment.isSplashFinished} /isActionFinished:${fragment.isActionFinished}")
            }
        }
    }

    /**
     * Plain fields, not written to a Bundle, so a new fragment instance starts with all flags
     * false.
     */
    var isSplashFinished: Boolean = false
    var isActionFinished: Boolean = false
    var isMaintenanceRequired: Boolean = false

    var isLoginFlagOne: Boolean = false
    var isLoginFlagTwo: Boolean = false

    /**
     * Set from the SUCCESS result; checkAndNavigate passes it to setLoginData when non-null.
     */
    var loginResponse: FourbsLoginResponseBase? = null
}
