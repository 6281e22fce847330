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
import app.databinding.FragmentPartsLoginBinding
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
import app.ui.base.WebBaseFragment
import app.util.BundleFactory
import app.util.SafeClickListener
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.setidpwdt.SetIDPWDTResponse
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.login.PartsLoginViewModel
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import kotlin.jvm.internal.Ref
import ui.fullscreenweb.FullScreenWebViewDialog

//ログイン画面フラグメント
class LoginFragment : HiltBindingFragment() {

    val loginViewModel: PartsLoginViewModel by viewModels()
    /**
     * Throws when _binding is null, so only read this while the view exists.
     */
    internal val binding: FragmentPartsLoginBinding
        get() = _binding!! as FragmentPartsLoginBinding


    override fun getRootView(): View = binding.root

    override fun createArgumentStore(): ArgumentStore {
        return LoginNavigationArguments("_")
    }

    override fun getWebFragment(): PartsWebViewFragment? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): Any {
        return FragmentPartsLoginBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.viewModel = loginViewModel
    }

    override fun initObservers() {
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set on the activity's window, so the resize behaviour stays in effect after this
        // fragment is gone.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        //キーボード非表示リスナー設定
        parentFragmentManager.setFragmentResultListener("dispatchTouchEvent", viewLifecycleOwner) { _, _ ->
            binding.mBaseLayout.requestFocus()
            // Focus moves to the base layout first, so no input field keeps focus once the
            // keyboard is hidden.
            hideKeyboard()
        }
        loginViewModel.loginEnabled.observe(viewLifecycleOwner, LoginResultObserver(this))
        loginViewModel.nextEnabled.observe(viewLifecycleOwner, {
            binding.mNextButton.isEnabled = it
        })

        binding.btnHowtoLogin.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity) {
            hideKeyboard()
            showBottomUpScreen(
                PartsLoginFaqFragment(),
                LoginFaqBundleBuilder().toBundle(),
                false
            )
        })

        //入力保持
        loginViewModel.autoCompleteDataSource.getAutoCompleteData()?.map { it.first }.also {
            // A null list means there are no saved entries, so the adapter and the item listener
            // are both cleared.
            if (it == null) {
                binding.mUserIdInput.setAdapter(null)
                binding.mUserIdInput.onItemClickListener = null
            } else {
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_dropdown_item_1line, it
                ).also { adapter ->
                    binding.mUserIdInput.setAdapter(adapter)
                    // The password is looked up by the chosen user ID; the !! throws if that
                    // lookup returns null.
                    binding.mUserIdInput.setOnItemClickListener { _, view, _, _ ->
                        val selected = (view as TextView).text
                        binding.mPasswordInput.setText(
                            loginViewModel.autoCompleteDataSource.getAutoCompleteData(selected.toString())!!.second
                        )
                    }
                }
            }
        }

        binding.mPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val updated = editable.toString()
                // Comparing first means writing the same text back does not call updateLoginState
                // again. Password edits pass false; user ID edits below pass true.
                if (loginViewModel.password != updated) {
                    loginViewModel.password = updated
                    loginViewModel.updateLoginState(false)
                }
            }
        })

        binding.mUserIdInput.addTextChangedListener(object : TextWatcher {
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
        val flexibleLayout = Ref.BooleanRef()
        // flexibleLayout is passed by reference so the listener can keep its flag between layout
        // passes.
        binding.root.addOnLayoutChangeListener(FlexibleLayoutListener(flexibleLayout, this, 0))

        //ログイン
        binding.btnLogin.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity) {
            with(loginViewModel) {
                // While a request is loading, a second tap only enables the next button and
                // returns, so no second request starts. loadingState.value!! throws if it has no
                // value yet.
                if (LoginNavigationArguments.enabled) {
                    if (loadingState.value!!) {
                        nextEnabled.value = true
                        return@SafeClickListener
                    }
                }
                hideKeyboard()
                showLoading()
                // The switch is read at tap time, not when the response arrives.
                val omit = binding.mOmitSwitch.isChecked
                // loginFlg "1" stores the login data and opens first registration. "2" opens
                // member confirmation without storing it. Any other value stores it and closes
                // this screen. hideLoading runs after every branch.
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
                        setFragmentResult(argumentStore.getFromBundle("backResultKey", arguments) as String, createResultBundle(false))
                    }
                    hideLoading()
                }
                // A system failure takes priority, then holding (a maintenance-redirect result),
                // then a message dialog, then a generic critical dialog. errorCode!! throws if
                // error is set but errorCode is null.
                val onError = { error: String?, errorCode: String?, isPasswordWrong: Boolean, isHolding: Boolean, isSystemFailure: Boolean ->
                    clearHeaderLogin()
                    if (isSystemFailure) {
                        AlertCriticalErrorDialog.create(
                            this@LoginFragment,
                            DefaultAction
                        ).showInParent()
                    } else if (isHolding)
                        setFragmentResult(argumentStore.getFromBundle("backResultKey", arguments) as String, createResultBundle(true))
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
                // The same onError runs for both the result failure and the reset handler.
                loginRepository.SetIDPWDT(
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
        binding.btnEye.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity) {
            binding.btnEye.visibility = View.GONE
            binding.btnEyeNot.visibility = View.VISIBLE
            // Clearing VISIBLE_PASSWORD (0x90) also clears the 0x80 bit, which is then set again.
            // For example, 0x91 becomes 0x01 and then 0x81, and the text class bit is kept.
            binding.mPasswordInput.inputType =
                binding.mPasswordInput.inputType and InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD.inv() or InputType.TYPE_TEXT_VARIATION_PASSWORD
        })

        binding.btnEyeNot.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity) {
            binding.btnEye.visibility = View.VISIBLE
            binding.btnEyeNot.visibility = View.GONE
            // This is the reverse of btnEye. For example, 0x81 becomes 0x01 and then 0x91.
            binding.mPasswordInput.inputType =
                binding.mPasswordInput.inputType and InputType.TYPE_TEXT_VARIATION_PASSWORD.inv() or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        })

        childFragmentManager.setFragmentResultListener(
            "actionClose", viewLifecycleOwner
        ) { _, _ ->
            hideKeyboard()
            // A close from a child screen ends login with a non-maintenance result.
            setFragmentResult(argumentStore.getFromBundle("backResultKey", arguments) as String, createResultBundle(false))
        }

        childFragmentManager.setFragmentResultListener(
            "actionBack",
            viewLifecycleOwner,
            LoginResultObserver(this)
        )

        // info button
        binding.btnInfo.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity) {
            hideKeyboard()
            val baseUrl = getString(R.string.fourbs_api_base_url)
            // The path is appended directly, so the base URL resource must end with a slash.
            FullScreenWebViewDialog.newInstance("${baseUrl}guide/index_d.html")
                .show(parentFragmentManager, "FullScreenWebViewDialog")
        })

        // faq button
        binding.btnFaq.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity) {
            hideKeyboard()
            val baseUrl = getString(R.string.fourbs_api_base_url)
            FullScreenWebViewDialog.newInstance("${baseUrl}faq/")
                .show(parentFragmentManager, "FullScreenWebViewDialog")
        })

        binding.btnForgetPassword.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity) {
            hideKeyboard()
            showBottomUpScreen(
                PartsPasswordConfirmationFragment(),
                PasswordConfirmationBundleBuilder().toBundle(),
                false
            )
        })
    }

    override fun onClosedBottomUpScreen2(screen: WebBaseFragment<*>, bundle: Bundle): Boolean {
        // The base class is asked first; a true result there skips these cases.
        return if (super.onClosedBottomUpScreen2(screen, bundle)) {
            true
        } else when (screen) {
            is PartsLoginFaqFragment -> {
                // The FAQ and password screens close login only if their close button was pressed.
                // Registration and member confirmation always close it.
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
                // Any other child screen is treated as unreachable and throws.
                throw IllegalAccessError("Critical error.")
            }
        }
    }

    /**
     * isRedirectMaintenance is true only on the holding error path. requireArguments throws with
     * no arguments, and the cast fails if "from" is not a String.
     */
    fun createResultBundle(isRedirectMaintenance: Boolean): Bundle {
        return BundleFactory.create().also {
            it.putBoolean("isRedirectMaintenance", isRedirectMaintenance)
            it.putString("from", requireArguments().get("from") as String)
        }
    }

    override fun getFragmentState(): ScreenViewModel {
        return loginViewModel
    }
}
