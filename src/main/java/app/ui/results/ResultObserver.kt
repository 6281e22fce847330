package app.ui.results

import androidx.lifecycle.Observer
import app.ui.base.ArgumentStore
import app.ui.base.BaseFragment
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikApplyReceiptUsersViewModel

/**
 * Turns the selected relationship code into its spinner position and hands it to the store's
 * putDefault as "selectedRelationshipCd". Position 0 is the "お選びください" placeholder, so the n-th
 * code of userMap is position n; an unknown or null code selects the placeholder.
 */
class ResultObserver(
  private val store: ArgumentStore,
  private val fragment: BaseFragment<*>,
  private val viewModel: PartsZallaVikApplyReceiptUsersViewModel
) : Observer<String?> {
  override fun onChanged(code: String?) {
    store.putDefault(fragment, "selectedRelationshipCd", viewModel.userMap.keys.indexOf(code) + 1)
  }
}
