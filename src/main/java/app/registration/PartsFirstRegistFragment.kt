/*
 * Runs the first-registration screen and reports its outcome to the caller as a fragment result
 * under the backResultKey read from the arguments. Back press stays locked from view creation
 * until a result is sent. Two child results drive the flow: "updateComplete" sets the shared
 * submittingState, and "userInfoChanged" starts a login session with the bundled password. A click
 * on the frame container reads submittingState. While it is false, the click shows a logout
 * confirmation. Once it is true, the click sends a success result.
 */
package app.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.activity.callbacks.BottomupBaseActivity
import androidx.core.os.bundleOf
import app.databinding.PartsFirstRegistBinding
import app.dialog.LogoutConfirmDialogFragment
import androidx.fragment.app.setFragmentResult
import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel
import app.ui.base.getFragment
import app.util.SafeClickListener
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.firstregist.PartsFirstRegistViewModel
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import kotlin.jvm.internal.Ref

class PartsFirstRegistFragment : HiltBindingFragment<PartsFirstRegistBinding>() {

    val viewModel: PartsFirstRegistViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lockBackPress()
        // Registered against viewLifecycleOwner, so it is removed with the view; turning
        // submittingState true makes later clicks take the success branch.
        childFragmentManager.setFragmentResultListener("updateComplete", viewLifecycleOwner) { _, _ ->
            viewModel.submittingState.value = true
        }

        // getString gives null when the bundle has no "password" entry, and that null is passed on
        // as is.
        childFragmentManager.setFragmentResultListener("userInfoChanged", viewLifecycleOwner) { _, bundle ->
            actionLoginSession(true, bundle.getString("password"))
        }

        // Returns to the caller with a success flag once registration is done; otherwise asks for confirmation.
        binding!!.frameContainer.setOnClickListener(
            SafeClickListener(requireActivity() as BottomupBaseActivity) {
                // submittingState must already hold a value here, because the non-null assertion
                // throws on null.
                val submitState = viewModel.submittingState.value!!
                if (!submitState) {
                    LogoutConfirmDialogFragment.Factory.newInstance(
                        this@PartsFirstRegistFragment,
                        onOKClicked = LogoutAction(this),
                        onCancelClicked = EmptyAction(this)
                    )
                        .showInParent()
                } else {
                    // Undoes the lockBackPress from onViewCreated before control returns to the
                    // caller.
                    unlockBackPress()
                    // The cast throws if the stored value is missing or is not a String.
                    val key = argumentStore.getFromBundle("backResultKey", arguments) as String
                    val bdl = bundleOf()
                    bdl.putBoolean("isFirstRegistSuccess", true)
                    setFragmentResult(key, bdl)
                }
            }
        )

        // IntRef is a mutable int holder starting at 0, so the listener keeps its state across
        // layout callbacks.
        val layoutState = Ref.IntRef()

        binding!!.root.addOnLayoutChangeListener(BottomVisibilityListener(layoutState, this))
    }

    override fun getRootView(): View = binding!!.root

    override fun getFragmentState(): ScreenViewModel = viewModel

    override fun getWebFragment(): PartsWebViewFragment? {
        // Gives null once the binding has been cleared.
        return binding?.fragmentContainer?.getFragment<PartsWebViewFragment?>()
    }

    override fun createArgumentStore(): ArgumentStore {
        return BackResultBinder()
    }

    companion object {
        const val NO_FLAGS: Int = 0
    }

    override fun initViews() {
        // Exposes the view model to the layout's binding expressions.
        binding!!.setViewModel(viewModel)
    }

    override fun initObservers() {
        // Lets the layout's bound observable values follow the view lifecycle.
        binding!!.lifecycleOwner = viewLifecycleOwner
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PartsFirstRegistBinding {
        // attachToParent is false because the fragment framework attaches the returned view
        // itself.
        return PartsFirstRegistBinding.inflate(inflater, container, false)
    }

}
