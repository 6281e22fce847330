/*
 * Shows a data-bound header for bottom-up screens and reports taps on its back and close buttons
 * as fragment results keyed "actionBack" and "actionClose", which a listener registered under the
 * same keys receives. The base fragment drives the lifecycle hooks, and this class supplies the
 * binding, the argument store and a fragment-scoped view model that the layout reads.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.activity.callbacks.BottomupBaseActivity
import app.ui.base.ScreenViewModel
import app.hilt.fragments.BaseHiltFragment
import app.hilt.fragments.BottomupHeaderFragmentBinder
import app.util.SafeClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BottomupHeaderBinding

@AndroidEntryPoint
class PartsBottomupHeaderFragment : BaseHiltFragment<BottomupHeaderBinding>() {

    //--------------------------------------
    // Fragment binding
    //--------------------------------------
    override fun createArgumentStore() = BottomupHeaderFragmentBinder()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BottomupHeaderBinding {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return BottomupHeaderBinding.inflate(inflater, container, false)
    }

    override fun getRootView(): View = (binding as BottomupHeaderBinding).root

    //--------------------------------------
    // View model
    //--------------------------------------
    override fun getFragmentState(): ScreenViewModel = viewModel

    private val viewModel: PartsBottomupHeaderViewModel by viewModels()

    //--------------------------------------
    // Lifecycle
    //--------------------------------------
    override fun initObservers() {
        (binding as BottomupHeaderBinding).lifecycleOwner = viewLifecycleOwner
    }

    /**
     * Gives the layout the view model. Together with the lifecycle owner set in initObservers,
     * this lets bound LiveData values such as the title refresh the views while the view lifecycle
     * is active.
     */
    override fun initViews() {
        (binding as BottomupHeaderBinding).viewModel = viewModel
    }

    /**
     * The host must be a BottomupBaseActivity, or the casts in both click listeners throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as BottomupHeaderBinding).btnBack.setOnClickListener(
            SafeClickListener(requireActivity() as BottomupBaseActivity) {
                // Both buttons send an empty bundle, so the listener tells back from close only by
                // the key.
                setFragmentResult(
                    "actionBack",
                    Bundle()
                )
            }
        )

        (binding as BottomupHeaderBinding).btnClose.setOnClickListener(
            SafeClickListener(requireActivity() as BottomupBaseActivity) {
                setFragmentResult(
                    "actionClose",
                    Bundle()
                )
            }
        )
    }
}
