/*
 * Restores the receipt-user picker from a Bundle with three declared string keys. bindArguments
 * copies the selected name into the view model and parses the relationship list into a
 * code-to-label map. It then fills the spinner from that map and starts observing the selected
 * code, while putDefault moves the spinner for the selected-code key. Both methods cast the
 * fragment, its binding and the view model to concrete types, so they only work with
 * ReceiptUsersFragment.
 */
package app.zallavik.subparts

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModel
import app.databinding.ApplyReceiptUsersBinding
import app.ui.base.ArgumentStore
import app.ui.base.BaseFragment
import app.ui.results.ResultObserver
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikApplyReceiptUsersViewModel

class ReceiptUsersStateDelegate : ArgumentStore() {
  companion object {
    private val STATE_KEYS = mapOf(
      "name" to ArgumentType.STRING,
      "relationships" to ArgumentType.STRING,
      "selectedRelationshipCd" to ArgumentType.STRING
    )
  }

  override fun getConfiguration(): Map<String, ArgumentType>  = STATE_KEYS
  override fun bindArguments(fragment: BaseFragment<*>, viewModel: ViewModel, bundle: Bundle?) {
    val receiptUsersFragment : ReceiptUsersFragment = fragment as ReceiptUsersFragment
    val receiptUsersBinding = (receiptUsersFragment.binding) as ApplyReceiptUsersBinding
    val receiptUsersViewModel : PartsZallaVikApplyReceiptUsersViewModel = viewModel as PartsZallaVikApplyReceiptUsersViewModel
    receiptUsersViewModel.selectedUserName.value = bundle?.getString("name")
    // One "code<TAB>label" pair per line; lines without exactly two parts are skipped
    receiptUsersViewModel.userMap = bundle?.getString("relationships")?.let { value ->
      value.split("\n")
        .map { it.split("\t") }
        .filter { it.size == 2 }
        .associateTo(LinkedHashMap()) { it[0] to it[1] }
    } ?: mutableMapOf()
    // For relationships "01\tSpouse\n02\tChild" the map is {01=Spouse, 02=Child} and the spinner
    // lists the placeholder, then Spouse, then Child, so each label sits one position after its
    // place in the map; LinkedHashMap keeps input order so these positions stay aligned. A null
    // bundle leaves only the placeholder, and context!! throws if the fragment is not attached.
    receiptUsersBinding.relationshipSpinner.adapter = ArrayAdapter(
      receiptUsersFragment.context!!,
      R.layout.support_simple_spinner_dropdown_item,
      arrayOf("お選びください", *receiptUsersViewModel.userMap!!.values.toTypedArray())
    )
    receiptUsersViewModel.selectedUserId.value = bundle?.getString("selectedRelationshipCd")
    receiptUsersViewModel.selectedUserId.observe(
      receiptUsersFragment.viewLifecycleOwner,
      ResultObserver(this, receiptUsersFragment, receiptUsersViewModel)
    )
  }

  override fun putDefault(fragment: BaseFragment<*>, key: String, data: Any) {
    val receiptUsersFragment : ReceiptUsersFragment = fragment as ReceiptUsersFragment
    val receiptUsersBinding = (receiptUsersFragment.binding) as ApplyReceiptUsersBinding
    when(key){
      "selectedRelationshipCd" ->{
        // A value that is not an Int falls back to position 0, the placeholder; keys other than
        // this one are ignored.
        receiptUsersBinding.relationshipSpinner.setSelection(data as? Int ?: 0)
      }
    }

  }

}
