/*
 * Clears the header login, hides loading, unlocks back press and resets the tab menu, then sends
 * an empty fragment result under the arguments' backResultKey.
 */
package app.registration

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class BackResultAction(val fragment: PartsFirstRegistFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.run {
            clearHeaderLogin()
            hideLoading()
            unlockBackPress()
            updateTabMenu(bundleOf())
            val key = argumentStore.getFromBundle("backResultKey", arguments) as String
            setFragmentResult(key, bundleOf())
        }
    }

}
