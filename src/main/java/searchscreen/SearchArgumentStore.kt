/*
 * Declares the search tab's single bundle argument and, on binding, copies it into
 * SearchViewModel; no defaults are written.
 */
package searchscreen

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.ui.base.ArgumentStore
import app.ui.base.BaseFragment
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.search.SearchViewModel

/** Arguments of the search tab: the bundle for the first page the web view loads. */
class SearchArgumentStore : ArgumentStore() {

    override fun getConfiguration(): Map<String, ArgumentType> = ARG_TYPES

    /**
     * The cast fails for any other view model; an absent or null entry becomes a new empty Bundle,
     * so this path never stores null.
     */
    override fun bindArguments(fragment: BaseFragment<*>, viewModel: ViewModel, bundle: Bundle?) {
        (viewModel as SearchViewModel).bundleToWebview = getFromBundle("bundleToWebview", bundle) as Bundle? ?: Bundle()
    }

    override fun putDefault(fragment: BaseFragment<*>, key: String, data: Any) {
    }

    companion object {
        val ARG_TYPES = mapOf("bundleToWebview" to ArgumentType.BUNDLE)
    }
}
