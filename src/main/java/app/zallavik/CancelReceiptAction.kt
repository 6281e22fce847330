package app.zallavik

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.rcptForm.rcptStatus

class CancelReceiptAction(private val fragment: ApplyConfirmReceiptFragment)
  : () -> Unit {
  /**
   * Returns the receipt number with Canceled_Web's id as status under backResultKey.
   */
  override operator fun invoke(){
    FragmentResults.setResult(fragment,
      fragment.argumentStore.getFromBundle("backResultKey", fragment.argumentBundle) as String,
      BundleFactory.create(
        "rcptNo" to fragment.receiptViewModel.receiptNo.value,
        "status" to rcptStatus.Canceled_Web.id))
  }
}
