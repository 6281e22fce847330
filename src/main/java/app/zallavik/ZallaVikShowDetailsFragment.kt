/*
 * Shows a text detail passed in the arguments and closes when its button area is tapped. The close
 * is posted on the child fragment manager under a local key. It is then relayed to the parent
 * manager under the caller's back result key, carrying an empty bundle.
 */
package app.zallavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.activity.callbacks.BottomupBaseActivity
import app.databinding.ZallaVikDetailsBinding
import app.util.SafeClickListener
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikShowDetailsViewModel
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment

class ZallaVikShowDetailsFragment : HiltZallaVikShowDetailsFragment<ZallaVikDetailsBinding>() {
    /**
     * Used only between the click handler and the relay listener, both on the child fragment
     * manager.
     */
    private val actionClose = "actionClose"

    val viewModel : PartsZallaVikShowDetailsViewModel by viewModels()
    @Suppress("UNCHECKED_CAST")
    private fun <T> getBindingAs(): T = binding!! as T

    override fun createArgumentStore() = ZallaVikDetailsBinder()
    override fun getWebFragment(): PartsWebViewFragment? = null

    override fun getRootView() = getBindingAs<ZallaVikDetailsBinding>().root

    override fun getFragmentState() = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ZallaVikDetailsBinding.inflate(
            inflater,
            container,
            false
        )

    override fun initViews() {
        getBindingAs<ZallaVikDetailsBinding>().viewModel = viewModel
    }

    override fun initObservers() {
        getBindingAs<ZallaVikDetailsBinding>().lifecycleOwner = viewLifecycleOwner
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lockBackPress()
        // A missing or non-String "detail" value sets the text to null through the safe cast.
        getBindingAs<ZallaVikDetailsBinding>().messageText.text = argumentStore.getFromBundle(
            "detail",
            arguments
        ) as? String
        childFragmentManager.setFragmentResultListener(
            actionClose,
            viewLifecycleOwner,
        ) { t, b ->
            when(t) {
                // The back result key must be a String in the arguments, or this cast throws when
                // the close fires.
                actionClose -> parentFragmentManager.setFragmentResult(argumentStore.get("backResultKey", arguments) as String, b)
            }
        }
        // The tap posts an empty bundle, so the caller receives only the close signal, with no
        // data.
        getBindingAs<ZallaVikDetailsBinding>().buttonContainer.setOnClickListener(
            SafeClickListener(
                activity = requireActivity() as BottomupBaseActivity,
                block = { _ ->
                    childFragmentManager.setFragmentResult(
                        actionClose,
                        bundleOf(),
                    )
                }
            )
        )
    }
}
