/*
 * Shows the password reminder web page and reports how it was left. Three results from the child
 * web fragment each post one bundle under the caller's backResultKey, holding
 * isCloseButtonClicked: true for actionClose, and false for actionBack and actionToLogin. Back
 * press is not locked on this screen.
 */
package app.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.databinding.PasswordConfirmationBinding
import app.login.fragments.HiltScreenFragment
import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel
import app.ui.base.getFragment
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.passwordconfirmation.PartsPasswordConfirmationViewModel
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment

/**
 * Forgotten password: the site's password reminder page in a web view. The header's close button
 * closes login too (isCloseButtonClicked true); back, or the page's link to the login page,
 * returns to login.
 */
class PartsPasswordConfirmationFragment : HiltScreenFragment<PasswordConfirmationBinding>() {

    val viewModel: PartsPasswordConfirmationViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners are removed when the view is destroyed.
        childFragmentManager.setFragmentResultListener("actionClose", viewLifecycleOwner) { _, _ -> close(true) }
        childFragmentManager.setFragmentResultListener("actionBack", viewLifecycleOwner) { _, _ -> close(false) }
        childFragmentManager.setFragmentResultListener("actionToLogin", viewLifecycleOwner) { _, _ -> close(false) }
    }

    private fun close(isCloseButtonClicked: Boolean) {
        // The key is read from the arguments on every close, and a missing backResultKey fails the
        // String cast.
        setFragmentResult(
            argumentStore.getFromBundle("backResultKey", arguments) as String,
            bundleOf("isCloseButtonClicked" to isCloseButtonClicked)
        )
    }

    override fun getRootView(): View = binding!!.root

    override fun getFragmentState(): ScreenViewModel = viewModel

    /**
     * The web view lives in the secondFragment container; once the view is destroyed this returns
     * null.
     */
    override fun getWebFragment(): PartsWebViewFragment? =
        binding?.secondFragment?.getFragment<PartsWebViewFragment?>()

    override fun createArgumentStore(): ArgumentStore = PasswordConfirmationBundleBuilder()

    override fun initViews() {
        binding!!.setViewModel(viewModel)
    }

    override fun initObservers() {
        binding!!.lifecycleOwner = viewLifecycleOwner
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PasswordConfirmationBinding =
        PasswordConfirmationBinding.inflate(inflater, container, false)
}
