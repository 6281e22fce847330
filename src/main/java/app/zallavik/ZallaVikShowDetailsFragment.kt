package app.zallavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.activity.callbacks.BottomupBaseActivity
import app.databinding.ZallaVikDetailsBinding
import app.util.ActivityClickListener
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikShowDetailsViewModel
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment

/**
 * Shows the text passed as "detail" and closes through actionClose when the button is pressed.
 */
class ZallaVikShowDetailsFragment : HiltBindingFragmentV3() {

    val viewModel : PartsZallaVikShowDetailsViewModel by viewModels()

    override fun data() = ZallaVikDetailsBinder()
    override fun getWebFragment(): PartsWebViewFragment? = null

    override fun getScreenRoot() = getBindingAs<ZallaVikDetailsBinding>().root

    override fun getScreenState() = viewModel

    override fun bindingLayout(inflater: LayoutInflater, container: ViewGroup?) =
        ZallaVikDetailsBinding.inflate(
            inflater,
            container,
            false
        )

    override fun createViewModels() {
        getBindingAs<ZallaVikDetailsBinding>().viewModel = viewModel
    }

    override fun setupLifecycleOwner() {
        getBindingAs<ZallaVikDetailsBinding>().lifecycleOwner = viewLifecycleOwner
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lockBackPress()
        // With as?, a missing or non-String "detail" sets null, which leaves the text empty.
        getBindingAs<ZallaVikDetailsBinding>().messageText.text = getArgumentStore().getFromBundle<String>(
            input = arguments,
            key = "detail"
        ) as? String
        // Tied to viewLifecycleOwner, so the listener is removed when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            actionClose,
            viewLifecycleOwner,
        ) { t, b ->
            when(t) {
                actionClose -> {}
            }
        }
        // Always sends an empty bundle, so the listener gets no values from this screen.
        getBindingAs<ZallaVikDetailsBinding>().btn.setOnClickListener(
            ActivityClickListener(
                activity = requireActivity() as BottomupBaseActivity,
                listener = { _ ->
                    childFragmentManager.setFragmentResult(
                        actionClose,
                        bundleOf(),
                    )
                }
            )
        )
    }
}
