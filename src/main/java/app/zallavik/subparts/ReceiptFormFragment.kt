/*
 * Hosts a receipt-form layout. It inflates ZallaVikReceiptFormBindingBase, attaches a
 * fragment-scoped view model, sets the view lifecycle owner and names ReceiptFormBinding as its
 * argument store. Unlike the sibling screens, it casts binding inline in each method instead of
 * through a typed property.
 */
package app.zallavik.subparts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.ZallaVikReceiptFormBindingBase
import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikReceiptFormViewModel

class ReceiptFormFragment : HiltApplyFragment() {

  /**
   * Created lazily by viewModels(), so it is scoped to this fragment and survives configuration
   * changes.
   */
  private val viewModel: PartsZallaVikReceiptFormViewModel by viewModels()

  override fun getFragmentState(): ScreenViewModel{
    return viewModel
  }

  override fun getRootView(): View {
    // Casting on each call depends on createBinding always inflating
    // ZallaVikReceiptFormBindingBase.
    return (binding as ZallaVikReceiptFormBindingBase).root
  }

  override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
    ZallaVikReceiptFormBindingBase.inflate(
      inflater,
      parent,
      false
    )

  override fun initViews() {
    (binding as ZallaVikReceiptFormBindingBase).apply {
      viewModel = this@ReceiptFormFragment.viewModel
    }
  }

  override fun initObservers() {
    (binding as ZallaVikReceiptFormBindingBase).lifecycleOwner = viewLifecycleOwner
  }

  override fun createArgumentStore(): ArgumentStore {
    return ReceiptFormBinding()
  }

}
