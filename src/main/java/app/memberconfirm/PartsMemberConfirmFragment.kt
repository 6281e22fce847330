/*
 * Hosts the member-confirm web page with back press locked and routes the footer button by the
 * view model's submittingState. The child web fragment's registerConfirm result sets that state to
 * true, which also switches the footer labels through MemberConfirmBundleBuilder. Both exits,
 * confirm and logout, unlock back press and then post a result under the caller's backResultKey.
 */
package app.memberconfirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.activity.callbacks.BottomupBaseActivity
import app.databinding.MemberConfirmBinding
import app.dialog.LogoutConfirmDialogFragment
import app.fullscreen.FullScreenFragment
import app.login.fragments.HiltScreenFragment
import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel
import app.ui.base.getFragment
import app.util.SafeClickListener
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.memberconfirm.PartsMemberConfirmViewModel
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment

/**
 * Member confirmation (login result LoginFLG "2"): the site's member-confirm page in a web view.
 * Before the page reports "registerConfirm" the footer button offers logout; afterwards it closes
 * the screen with isMemberConfirmSuccess.
 */
class PartsMemberConfirmFragment : HiltScreenFragment<MemberConfirmBinding>(), FullScreenFragment {

    val viewModel: PartsMemberConfirmViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back stays locked until the button closes the screen or logout finishes, and each of
        // those paths unlocks it before sending its result.
        lockBackPress()
        childFragmentManager.setFragmentResultListener("registerConfirm", viewLifecycleOwner) { _, _ ->
            viewModel.submittingState.value = true
        }

        binding!!.buttonContainer.setOnClickListener(
            SafeClickListener(requireActivity() as BottomupBaseActivity) {
                // Expects submittingState to hold a value: false, meaning the page has not
                // confirmed yet, asks before logging out, and true closes the screen.
                if (!viewModel.submittingState.value!!) {
                    LogoutConfirmDialogFragment.Factory.newInstance(
                        this,
                        onOKClicked = { logout() },
                        onCancelClicked = {}
                    ).showInParent()
                } else {
                    unlockBackPress()
                    close(bundleOf("isMemberConfirmSuccess" to true))
                }
            }
        )
    }

    /** Logout API, then the header is cleared and the screen closes, whatever the outcome. */
    private fun logout() {
        showLoading()
        // Runs for success and for each failure callback alike, so in every case the header is
        // cleared, back press unlocked and the tab menu refreshed before the empty close result is
        // sent.
        val onDone = {
            clearHeaderLogin()
            hideLoading()
            unlockBackPress()
            updateTabMenu(bundleOf())
            close(bundleOf())
        }
        // The second callback's three arguments are ignored.
        viewModel.httpRepository.Logout(
            viewModel.viewModelScope,
            { onDone() },
            { _, _, _ -> onDone() },
            { onDone() },
            { onDone() }
        )
    }

    private fun close(result: Bundle) {
        // The result key comes from the arguments; without a string backResultKey the cast throws.
        setFragmentResult(argumentStore.getFromBundle("backResultKey", arguments) as String, result)
    }

    override fun getRootView(): View = binding!!.root

    override fun getFragmentState(): ScreenViewModel = viewModel

    /**
     * Null-safe, so it returns null once the binding is gone.
     */
    override fun getWebFragment(): PartsWebViewFragment? =
        binding?.contentView?.getFragment<PartsWebViewFragment?>()

    override fun createArgumentStore(): ArgumentStore = MemberConfirmBundleBuilder()

    override fun initViews() {
        binding!!.setViewModel(viewModel)
    }

    override fun initObservers() {
        binding!!.lifecycleOwner = viewLifecycleOwner
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MemberConfirmBinding =
        MemberConfirmBinding.inflate(inflater, container, false)
}
