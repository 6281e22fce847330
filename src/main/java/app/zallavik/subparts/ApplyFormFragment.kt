/*
 * Hosts an apply-form layout backed by a fragment-scoped view model: it inflates the binding,
 * attaches the view model to it and gives it the view lifecycle owner, so bound data follows the
 * view's lifetime.
 */
package app.zallavik.subparts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.PartsZallaVikApplyFormBinding
import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikApplyFormViewModel

class ApplyFormFragment : HiltBaseFragment(){

  private val viewModel: PartsZallaVikApplyFormViewModel by viewModels()

  /**
   * The cast runs on every read, so it only holds while createBinding is what produced the base
   * binding.
   */
  private val partsZallaVikApplyFormBinding: PartsZallaVikApplyFormBinding
    get() = binding as PartsZallaVikApplyFormBinding

  override fun getFragmentState(): ScreenViewModel = viewModel

  override fun getRootView(): View {
    return partsZallaVikApplyFormBinding.root
  }

  override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
    PartsZallaVikApplyFormBinding.inflate(
      inflater,
      parent,
      false
    )

  override fun initViews() {
    partsZallaVikApplyFormBinding.apply {
      setViewModel(this@ApplyFormFragment.viewModel)
    }
  }

  override fun initObservers() {
    // Uses viewLifecycleOwner rather than the fragment itself, so bound updates stop once the view
    // is destroyed.
    partsZallaVikApplyFormBinding.lifecycleOwner = viewLifecycleOwner
  }

  override fun createArgumentStore(): ArgumentStore = ZallaVikArgumentBinder()

}
