/*
 * Runs a login screen. Two text fields feed a user id and password into PartsLoginViewModel, and
 * the login button sends them with the omit switch state through httpRepository.SetIDPWDT. The
 * response either opens a follow-up bottom-up screen, or it stores login data and hands a result
 * bundle to the parent under the key read from arguments as "backResultKey". Errors show dialogs
 * or send a maintenance result. Child screens returning through onClosedBottomUpScreen2, and
 * "actionClose"/"actionBack" results from children, end in that same result call built by
 * createResultBundle.
 */
package app.login.fragments

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.activity.callbacks.BottomupBaseActivity
import app.databinding.LoginBindingBase as FragmentPartsLoginBinding
import app.dialog.alert.AlertCommonDialog
import app.dialogs.AlertCriticalErrorDialog
import app.login.faq.PartsLoginFaqFragment
import app.login.faq.LoginFaqBundleBuilder
import app.memberconfirm.MemberConfirmBundleBuilder
import app.memberconfirm.PartsMemberConfirmFragment
import app.password.PartsPasswordConfirmationFragment
import app.password.PasswordConfirmationBundleBuilder
import app.registration.BackResultBinder
import app.registration.PartsFirstRegistFragment
import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel
import app.ui.base.BaseFragment
import androidx.core.os.bundleOf
import app.util.SafeClickListener
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt.SetIDPWDTResponse
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.login.PartsLoginViewModel
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import kotlin.jvm.internal.Ref
import ui.fullscreenweb.FullScreenWebViewDialog

//ログイン画面フラグメント
class LoginFragment : HiltBindingFragment<FragmentPartsLoginBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes but not the
     * fragment. It serves both as the layout's binding variable and as the screen state returned
     * by getFragmentState.
     */
    val loginViewModel: PartsLoginViewModel by viewModels()
    /**
     * Throws when binding is null, so only read this while the view exists.
     */
    internal val viewBinding: FragmentPartsLoginBinding
        get() = binding!!


    /**
     * Reading this before createBinding has run, or after the view is destroyed, throws through
     * viewBinding.
     */
    override fun getRootView(): View = viewBinding.root

    override fun createArgumentStore(): ArgumentStore {
        return NavigationArgs("_")
    }

    /**
     * This screen has no embedded web view, so this is always null.
     */
    override fun getWebFragment(): PartsWebViewFragment? = null

    /**
     * attachToParent is false because the fragment system adds the returned root to container
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPartsLoginBinding {
        return FragmentPartsLoginBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        viewBinding.setViewModel(loginViewModel)
    }

    /**
     * Without a lifecycle owner, LiveData expressions in the layout would not refresh. The view
     * lifecycle is used so that observation stops when the view is destroyed.
     */
    override fun initObservers() {
        viewBinding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resizes the activity window when the keyboard opens, so the lower fields and buttons can
        // stay reachable. The setting applies to the whole activity window, not just this
        // fragment.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        //キーボード非表示リスナー設定
        parentFragmentManager.setFragmentResultListener("dispatchTouchEvent", viewLifecycleOwner) { _, _ ->
            viewBinding.mBaseLayout.requestFocus()
            // Focus moves to the base layout first, so neither text input keeps focus while the
            // keyboard closes.
            hideKeyboard()
        }
        // loginEnabled and nextEnabled both set the login button's enabled state, so whichever
        // emits last decides it.
        loginViewModel.loginEnabled.observe(viewLifecycleOwner, LoginResultObserver(this))
        loginViewModel.nextEnabled.observe(viewLifecycleOwner, {
            viewBinding.mLoginButton.isEnabled = it
        })

        // Opens the FAQ screen; what happens when it closes is decided in onClosedBottomUpScreen2.
        viewBinding.mHowToLoginButton.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity) {
            hideKeyboard()
            showBottomUpScreen(
                PartsLoginFaqFragment(),
                LoginFaqBundleBuilder().toBundle(),
                false
            )
        })

        //入力保持
        loginViewModel.getSharedPreferences().autoCompleteData?.map { it.first }.also {
            // With no stored entries, any previous adapter and item listener are cleared so no
            // dropdown appears. A non-null but empty list still installs an adapter, only with no
            // suggestions.
            if (it == null) {
                viewBinding.mUserIdInput.setAdapter(null)
                viewBinding.mUserIdInput.onItemClickListener = null
            } else {
                // The dropdown shows only the first element of each stored pair. Picking one looks
                // the pair up again by the displayed text and fills the password with its second
                // element. The lookup is asserted non-null with !!, so the displayed text must
                // match a stored entry.
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_dropdown_item_1line, it
                ).also { adapter ->
                    viewBinding.mUserIdInput.setAdapter(adapter)
                    viewBinding.mUserIdInput.setOnItemClickListener { _, view, _, _ ->
                        val selected = (view as TextView).text
                        // setText fires the password TextWatcher below, which copies the value
                        // into loginViewModel.password.
                        viewBinding.mPasswordInput.setText(
                            loginViewModel.getSharedPreferences().getAutoCompleteData(selected.toString())!!.second
                        )
                    }
                }
            }
        }

        viewBinding.mPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val updated = editable.toString()
                // Only real changes reach the view model: setting the field to the value it
                // already holds leaves both password and login state untouched. Password changes
                // pass false to updateLoginState, while user id changes pass true.
                if (loginViewModel.password != updated) {
                    loginViewModel.password = updated
                    loginViewModel.updateLoginState(false)
                }
            }
        })

        viewBinding.mUserIdInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val updated = editable.toString()
                if (loginViewModel.userId != updated) {
                    loginViewModel.userId = updated
                    loginViewModel.updateLoginState(true)
                }
            }
        })

        //ログインウィンドウ選択柔軟対応
        val flexibleLayout = Ref.IntRef()
        // The IntRef starts at 0 and is a single mutable int handed to the listener, so it can
        // keep a value between layout passes.
        viewBinding.root.addOnLayoutChangeListener(LayoutChangeListener(flexibleLayout, this, 0))

        //ログイン
        viewBinding.mLoginButton.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity) {
            with(loginViewModel) {
                // While NavigationArgs.enabled is set and loadingState is true, a tap only sets
                // nextEnabled to true and returns, so no second request is sent. loadingState must
                // hold a value here, or the !! throws.
                if (NavigationArgs.enabled) {
                    if (loadingState.value!!) {
                        nextEnabled.value = true
                        return@SafeClickListener
                    }
                }
                hideKeyboard()
                showLoading()
                // The omit switch is read once at tap time, so later toggles do not change this
                // request.
                val omit = viewBinding.mOmitSwitch.isChecked
                // If loginFlg is "1", login data is stored, then first registration opens. If it
                // is "2", member confirmation opens without storing data. Any other value,
                // including null, stores data and returns a non-maintenance result to the parent.
                // Loading is hidden on every path.
                val onResponse = { t: SetIDPWDTResponse ->
                    if (t.loginFlg == "1") {
                        //会員情報未登録の場合
                        setLoginData(t)
                        hideKeyboard()
                        showBottomUpScreen(PartsFirstRegistFragment(), BackResultBinder().toBundle())
                    }
                    else if (t.loginFlg == "2") {
                        //会員情報確認の場合
                        hideKeyboard()
                        showBottomUpScreen(
                            PartsMemberConfirmFragment(),
                            MemberConfirmBundleBuilder().toBundle()
                        )
                    }
                    else {
                        //ログイン完了の場合
                        setLoginData(t)
                        // getFromBundle must return a String for "backResultKey"; if it returns
                        // null, the cast throws.
                        setFragmentResult(this@LoginFragment.argumentStore.getFromBundle("backResultKey", arguments) as String, createResultBundle(false))
                    }
                    hideLoading()
                }
                // Header login state is cleared first on every error, then the checks run in
                // order. A system failure shows the critical dialog. Holding sends a result with
                // isRedirectMaintenance true. A message shows the common dialog, and errorCode
                // must then be non-null. With neither, the critical dialog gets FlaggedAction.
                // Example: isSystemFailure false, isHolding true and error set gives only the
                // maintenance result, with no dialog.
                val onError = { error: String?, errorCode: String?, isPasswordWrong: Boolean, isHolding: Boolean, isSystemFailure: Boolean ->
                    clearHeaderLogin()
                    if (isSystemFailure) {
                        AlertCriticalErrorDialog.create(
                            this@LoginFragment,
                            DefaultAction.INSTANCE
                        ).showInParent()
                    } else if (isHolding)
                        setFragmentResult(this@LoginFragment.argumentStore.getFromBundle("backResultKey", arguments) as String, createResultBundle(true))
                    else if (error != null) {
                        AlertCommonDialog.createForFragment(
                            this@LoginFragment,
                            error,
                            errorCode!!,
                            isPasswordWrong,
                            ConditionalAction(isPasswordWrong)
                        ).showInParent()
                    } else {
                        AlertCriticalErrorDialog.create(
                            this@LoginFragment,
                            FlaggedAction(isPasswordWrong)
                        ).showInParent()
                    }
                    hideLoading()
                }
                // The same onError lambda backs both LoginResultHandler and ResetHandler, so both
                // error routes share the dialogs above. Work launched in the passed viewModelScope
                // is cancelled when the view model is cleared, not when the view goes.
                httpRepository.SetIDPWDT(
                    viewModelScope,
                    userId,
                    password,
                    omit,
                    ResponseHandler(onResponse),
                    LoginResultHandler(onError),
                    ResetHandler(onError),
                    RetryOnError(FragmentResumeAction(this@LoginFragment))
                )
            }
        })

        //目玉ボタン
        viewBinding.mEyeButton.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity) {
            // This hides the password. Kotlin infix and/or evaluate left to right, so the new type
            // is (type and not VISIBLE_PASSWORD) or PASSWORD, which keeps the class and flag bits.
            viewBinding.mEyeButton.visibility = View.GONE
            viewBinding.mEyeNotButton.visibility = View.VISIBLE
            viewBinding.mPasswordInput.inputType =
                viewBinding.mPasswordInput.inputType and InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD.inv() or InputType.TYPE_TEXT_VARIATION_PASSWORD
        })

        // This shows the password as plain text by swapping the two variation bits the other way.
        viewBinding.mEyeNotButton.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity) {
            viewBinding.mEyeButton.visibility = View.VISIBLE
            viewBinding.mEyeNotButton.visibility = View.GONE
            viewBinding.mPasswordInput.inputType =
                viewBinding.mPasswordInput.inputType and InputType.TYPE_TEXT_VARIATION_PASSWORD.inv() or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        })

        // A child posting "actionClose" ends the login flow with a non-maintenance result.
        childFragmentManager.setFragmentResultListener(
            "actionClose", viewLifecycleOwner
        ) { _, _ ->
            hideKeyboard()
            setFragmentResult(argumentStore.getFromBundle("backResultKey", arguments) as String, createResultBundle(false))
        }

        // "actionBack" gives the same result through LoginResultObserver.onFragmentResult, which
        // also hides the keyboard.
        childFragmentManager.setFragmentResultListener(
            "actionBack",
            viewLifecycleOwner,
            LoginResultObserver(this)
        )

        // info button
        viewBinding.mInfoButton.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity) {
            hideKeyboard()
            // Both web buttons append a path to the base URL resource, so that resource must end
            // with a slash. Both dialogs use the same tag.
            val baseUrl = getString(R.string.fourbs_api_base_url)
            FullScreenWebViewDialog.newInstance("${baseUrl}guide/index_d.html")
                .show(parentFragmentManager, "FullScreenWebViewDialog")
        })

        // faq button
        viewBinding.mFaqButton.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity) {
            hideKeyboard()
            val baseUrl = getString(R.string.fourbs_api_base_url)
            FullScreenWebViewDialog.newInstance("${baseUrl}faq/")
                .show(parentFragmentManager, "FullScreenWebViewDialog")
        })

        // What happens when the password screen closes is decided in onClosedBottomUpScreen2.
        viewBinding.mForgetPasswordButton.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity) {
            hideKeyboard()
            showBottomUpScreen(
                PartsPasswordConfirmationFragment(),
                PasswordConfirmationBundleBuilder().toBundle(),
                false
            )
        })
    }

    /**
     * The base class is asked first; if it returns true, nothing more runs. FAQ and password
     * confirmation forward a result only when their bundle has isCloseButtonClicked true; a plain
     * back from the FAQ just returns true. First registration and member confirmation always
     * forward a non-maintenance result. Any other screen type throws IllegalAccessError.
     */
    override fun onClosedBottomUpScreen2(screen: BaseFragment<*>, bundle: Bundle): Boolean {
        return if (super.onClosedBottomUpScreen2(screen, bundle)) {
            true
        } else when (screen) {
            is PartsLoginFaqFragment -> {
                bundle.also { intent ->
                    if (intent.getBoolean("isCloseButtonClicked", false)) {
                        setFragmentResult(argumentStore.getFromBundle("backResultKey", arguments) as String, createResultBundle(false))
                    }
                }
                true
            }
            is PartsPasswordConfirmationFragment -> {
                    bundle.also { intent ->
                        if (intent.getBoolean("isCloseButtonClicked", false)) {
                            setFragmentResult(
                                argumentStore.getFromBundle("backResultKey", arguments) as String,
                                createResultBundle(false)
                            )
                        }
                    }
                    true
            }
            is PartsFirstRegistFragment -> {
                bundle.also {
                    setFragmentResult(argumentStore.getFromBundle("backResultKey", arguments) as String, createResultBundle(false))
                }
                true
            }
            is PartsMemberConfirmFragment -> {
                bundle.also {
                    setFragmentResult(argumentStore.getFromBundle("backResultKey", arguments) as String, createResultBundle(false))
                }
                true
            }
            else -> {
                throw IllegalAccessError("Critical error.")
            }
        }
    }

    /**
     * isRedirectMaintenance is true only on the holding error path. requireArguments throws with
     * no arguments; a login opened from a web redirect has no "from" and passes null on.
     */
    fun createResultBundle(isRedirectMaintenance: Boolean): Bundle {
        return bundleOf().also {
            it.putBoolean("isRedirectMaintenance", isRedirectMaintenance)
            it.putString("from", requireArguments().get("from") as String?)
        }
    }

    override fun getFragmentState(): ScreenViewModel {
        return loginViewModel
    }
}
