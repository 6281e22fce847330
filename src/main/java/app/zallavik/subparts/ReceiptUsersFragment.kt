/*
 * Hosts the receipt-user picker layout, wiring a fragment-scoped view model and the view lifecycle
 * owner into ApplyReceiptUsersBinding. ReceiptUsersStateDelegate, returned as the argument store,
 * casts back to this fragment and its binding to fill the relationship spinner, so the binding
 * type inflated here must match the one it expects.
 */
package app.zallavik.subparts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.ApplyReceiptUsersBinding
import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikApplyReceiptUsersViewModel

class ReceiptUsersFragment : HiltPointFragment() {

  private val viewModel: PartsZallaVikApplyReceiptUsersViewModel by viewModels()

  /**
   * Typed view of the base binding; the cast fails if createBinding ever inflates another layout.
   */
  private val partsZallaVikApplyReceiptUsersBinding: ApplyReceiptUsersBinding
    get() = binding as ApplyReceiptUsersBinding

  override fun getFragmentState(): ScreenViewModel = viewModel


  override fun getRootView(): View {
    return partsZallaVikApplyReceiptUsersBinding.root
  }

  override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
    ApplyReceiptUsersBinding.inflate(
        inflater,
        parent,
        false
      )

  override fun initObservers() {
    partsZallaVikApplyReceiptUsersBinding.lifecycleOwner = viewLifecycleOwner
  }

  override fun initViews() {
    partsZallaVikApplyReceiptUsersBinding.apply {
      viewModel = this@ReceiptUsersFragment.viewModel
    }
  }

  override fun createArgumentStore(): ArgumentStore {
    return ReceiptUsersStateDelegate()
  }

}
