/*
 * When invoked as a function, sends the receipt number with the web-cancelled status id to the
 * result key held in the fragment's backResultKey argument.
 */
package app.zallavik

import androidx.core.os.bundleOf
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.rcptForm.rcptStatus
import androidx.fragment.app.setFragmentResult

class CancelReceiptAction(private val fragment: ApplyConfirmReceiptFragment)
  : () -> Unit {
  override operator fun invoke(){
    fragment.setFragmentResult(fragment.argumentStore.getFromBundle("backResultKey", fragment.arguments) as String,
      bundleOf(
        "rcptNo" to fragment.receiptViewModel.receiptNo.value,
        "status" to rcptStatus.Canceled_Web.id))
  }
}
