/*
 * Shows the completion screen of the apply flow. It inflates a data-binding layout, binds the
 * fragment-scoped view model to it and ties the binding to the view's lifecycle. Back press is
 * locked for this screen. Tapping the button posts an empty "actionClose" result on the child
 * fragment manager. The listener registered in onViewCreated receives that result and hands it to
 * DispatchingCallback with 10.
 */
package app.zallavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.activity.callbacks.BottomupBaseActivity
import app.callbacks.DispatchingCallback
import app.databinding.PartsZallaVikApplyCompleteBinding
import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel
import app.util.SafeClickListener
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyCompleteViewModel
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment

class PartsZallaVikApplyCompleteFragment : InjectedBindingFragmentV2<PartsZallaVikApplyCompleteBinding>(){
    companion object{
        private const val ZERO_INDEX = 0
    }

    /**
     * Scoped to this fragment, so getFragmentState and the layout binding both see the same
     * instance.
     */
    private val viewModelDelegate: PartsZallaVikApplyCompleteViewModel by viewModels()

    override fun getWebFragment(): PartsWebViewFragment? =
        null

    override fun getFragmentState(): ScreenViewModel {
        return viewModelDelegate
    }

    override fun getRootView(): View {
        return binding!!.root
    }

    override fun initViews() {
        binding!!.viewModel = viewModelDelegate
    }

    override fun initObservers() {
        // Lets LiveData bound in the layout refresh, and stop when the view, not the fragment, is
        // destroyed.
        binding!!.lifecycleOwner = this.viewLifecycleOwner
    }

    override fun createArgumentStore(): ArgumentStore {
        return ZallaVikResultContract()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lockBackPress()

        // The listener is bound to the view lifecycle, so it is removed with the view and must be
        // registered before the button can post "actionClose".
        childFragmentManager.setFragmentResultListener(
                "actionClose",
                this.viewLifecycleOwner,
                DispatchingCallback(this, 10)
        )

        // The cast throws ClassCastException if the hosting activity is not a
        // BottomupBaseActivity.
        binding!!.button.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity) {
            childFragmentManager.setFragmentResult("actionClose", bundleOf())
        })

        lockBackPress()
    }

    /**
     * BaseFragment stores the result as binding, so getRootView and initViews must run only after this.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PartsZallaVikApplyCompleteBinding {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        return DataBindingUtil.inflate<PartsZallaVikApplyCompleteBinding>(
                inflater,
                R.layout.fragment_parts_point_inquiry_apply_complete,
                container,
                false
        )
    }
}
