package com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.activity.callbacks.BottomupBaseActivity
import app.ui.base.ScreenViewModel
import app.hilt.fragments.BaseHiltFragment
import app.hilt.fragments.BottomupHeaderFragmentBinder
import bundles.BundleFactory
import clicks.ClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BottomupHeaderBinding
import results.FragmentResults

/**
 * Header fragment whose back and close buttons report taps to a listener as fragment results, not
 * by handling navigation itself.
 */
@AndroidEntryPoint
class PartsBottomupHeaderFragment : BaseHiltFragment() {

    //--------------------------------------
    // Fragment binding
    //--------------------------------------
    override fun createArgumentStore() = BottomupHeaderFragmentBinder()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return BottomupHeaderBinding.inflate(inflater, container, false)
    }

    /**
     * The cast holds only while createBinding returns BottomupHeaderBinding. If the layout
     * changes, every cast in this class must change with it, or it throws ClassCastException.
     */
    override fun getRootView(): View = (binding as BottomupHeaderBinding).root

    //--------------------------------------
    // View model
    //--------------------------------------
    override val fragmentState: ScreenViewModel
            get() = viewModel

    /**
     * viewModels() scopes the model to this fragment, so each header instance keeps its own title
     * and visibility.
     */
    private val viewModel: PartsBottomupHeaderViewModel by viewModels()

    //--------------------------------------
    // Lifecycle
    //--------------------------------------
    override fun bindLifecycleOwner() {
        (binding as BottomupHeaderBinding).lifecycleOwner = viewLifecycleOwner
    }

    override fun bindViewModel() {
        (binding as BottomupHeaderBinding).viewModel = viewModel
    }

    /**
     * The host activity must be a BottomupBaseActivity, or the casts below throw when the view is
     * created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as BottomupHeaderBinding).btnBack.setOnClickListener(
            ClickListener(requireActivity() as BottomupBaseActivity) {
                // Listeners tell the two buttons apart only by the keys "actionBack" and
                // "actionClose", so those strings must match on both sides.
                FragmentResults.setResult(
                    this, "actionBack",
                    BundleFactory.create()
                )
            }
        )

        (binding as BottomupHeaderBinding).btnClose.setOnClickListener(
            ClickListener(requireActivity() as BottomupBaseActivity) {
                FragmentResults.setResult(
                    this, "actionClose",
                    BundleFactory.create()
                )
            }
        )
    }
}
