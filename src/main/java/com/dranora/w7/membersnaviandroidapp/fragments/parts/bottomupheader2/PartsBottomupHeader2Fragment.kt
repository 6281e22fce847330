/*
 * Shows a close-only variant of the bottom-up header. Its layout is bound to a fragment-scoped
 * view model for the title, and a tap on the close button is reported as an "actionClose" fragment
 * result with an empty bundle. It builds on BaseHiltFragment2 rather than the first header's base,
 * and supplies its binding, argument store and view model to it.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.activity.callbacks.BottomupBaseActivity
import app.ui.base.ScreenViewModel
import bottomupheader2hilt.BaseHiltFragment2
import bottomupheader2hilt.BottomupHeader2FragmentBinder
import app.util.SafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PartsBottomupHeader2Binding

@AndroidEntryPoint
class PartsBottomupHeader2Fragment : BaseHiltFragment2<PartsBottomupHeader2Binding>() {

    override fun createArgumentStore() = BottomupHeader2FragmentBinder()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PartsBottomupHeader2Binding {
        // The root is not attached here, because the fragment manager places it in the container.
        return PartsBottomupHeader2Binding.inflate(inflater, container, false)
    }

    override fun getRootView(): View = (binding as PartsBottomupHeader2Binding).root

    //--------------------------------------
    // View model
    //--------------------------------------

    override fun getFragmentState(): ScreenViewModel = viewModel

    /**
     * Created lazily on first access and kept across configuration changes for as long as this
     * fragment lives.
     */
    private val viewModel: PartsBottomupHeader2ViewModel by viewModels()

    //--------------------------------------
    // Lifecycle
    //--------------------------------------
    override fun initObservers() {
        (binding as PartsBottomupHeader2Binding).lifecycleOwner = viewLifecycleOwner
    }

    override fun initViews() {
        (binding as PartsBottomupHeader2Binding).viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as PartsBottomupHeader2Binding).btnClose.setOnClickListener(
            SafeClickListener(requireActivity() as BottomupBaseActivity) {
                setFragmentResult(
                    "actionClose",
                    Bundle()
                )
            }
        )
    }
}
