/*
 * Shows the parts journal screen by inflating its data-binding layout and attaching
 * PartsJournalViewModel. In onViewCreated it listens on the child fragment manager for
 * "actionBack" and "actionClose" results and passes them to this fragment's own parent, under the
 * key stored as "backResultKey" in the arguments.
 */
package ui.partsjournal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.journal.PartsJournalViewModel
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import app.databinding.PartsJournalBinding
import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel
import app.ui.base.getFragment
import app.login.fragments.HiltScreenFragment
import androidx.fragment.app.setFragmentResult

class PartsJournalFragment : HiltScreenFragment<PartsJournalBinding>() {

    companion object {
        /**
         * Used through a string template, so it becomes the bundle key "0".
         */
        const val ARG_INDEX = 0

    }

    private val viewModel by viewModels<PartsJournalViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) : PartsJournalBinding {
        return PartsJournalBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // The !! throws if binding is null when this runs.
        binding!!.setViewModel(viewModel)
    }

    override fun initObservers() {
        // Lets LiveData used in the layout's binding expressions refresh while the view lifecycle
        // is active.
        binding!!.lifecycleOwner = viewLifecycleOwner
    }

    override fun getRootView() = binding!!.root

    override fun getFragmentState(): ScreenViewModel = viewModel

    override fun createArgumentStore(): ArgumentStore {
        return PartsJournalArgumentStore()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the listener is removed when the view is destroyed and
        // added again with the next view.
        childFragmentManager.setFragmentResultListener("actionBack",
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getString("actionWhere") == requireView().id.toString()) return@setFragmentResultListener
            // Reached when "actionWhere" is missing or differs from this view's id as a string.
            // The screen closes with a single null under key "0".
            setFragmentResult(argumentStore.getFromBundle("backResultKey", arguments) as String,
                bundleOf(
                    "$ARG_INDEX" to null
                )
            )
        }
        childFragmentManager.setFragmentResultListener("actionClose",
            viewLifecycleOwner
        ) { _, bundle ->
            val id = requireView().id.toString()
            // The incoming bundle is passed on unchanged; the cast throws if the stored value is
            // not a String.
            setFragmentResult(argumentStore.getFromBundle("backResultKey", arguments) as String, bundle)
        }
    }

    /**
     * Null when the binding or its detailFragment is null.
     */
    override fun getWebFragment(): PartsWebViewFragment? =
        binding?.detailFragment?.getFragment<PartsWebViewFragment>()
}
