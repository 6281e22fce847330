/*
 * Binds a point-entry layout to its fragment-scoped view model and reports the point count upward
 * when confirm is tapped. pointViewModel exposes the same instance that getFragmentState returns.
 */
package app.zallavik.subparts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.activity.callbacks.BottomupBaseActivity
import app.databinding.PartsZallaVikPointBinding
import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel
import app.util.SafeClickListener
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikPointViewModel

class ZallaVikFragment : HiltInquiryFragment() {

  private val viewModel: PartsZallaVikPointViewModel by viewModels()

  private val partsZallaVikPointBinding: PartsZallaVikPointBinding
    get() = binding as PartsZallaVikPointBinding

  override fun getFragmentState(): ScreenViewModel = pointViewModel

  val pointViewModel: PartsZallaVikPointViewModel
    get() = viewModel


  override fun getRootView(): View {
    return partsZallaVikPointBinding.root
  }

  override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
    PartsZallaVikPointBinding.inflate(
      inflater,
      parent,
      false
    )

  override fun initViews() {
    partsZallaVikPointBinding.apply {
      setViewModel(pointViewModel)
    }
  }

  override fun initObservers() {
    partsZallaVikPointBinding.lifecycleOwner = viewLifecycleOwner
  }

  /**
   * Reads the edit text directly rather than through the view model, and yields null when the
   * field has no text.
   */
  fun getInputText() = partsZallaVikPointBinding.pointEditText.text?.toString()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The click goes through SafeClickListener with the host activity, so the host must be a
    // BottomupBaseActivity or the cast throws.
    partsZallaVikPointBinding.confirmButton.setOnClickListener(SafeClickListener(
      requireActivity() as BottomupBaseActivity
    ){
      // Calling this on the parent routes the result through the parent's own fragment manager, so
      // a listener registered there receives it; with no parent fragment nothing is sent.
      this.parentFragment?.setFragmentResult(
        "showDetails",
        bundleOf("index" to pointViewModel.pointCount)
      )
    })
  }

  override fun createArgumentStore(): ArgumentStore {
    return ZallaVikPointBinding()
  }
}
