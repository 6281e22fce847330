/*
 * Unlocks back press on the confirm fragment, then posts two empty fragment results under the keys
 * stored as "backResultKey" and "backResultKey2" in its arguments.
 */
package app.zallavik

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class ResultDeliveryAction(private val fragment: PartsZallaVikApplyConfirmFragment) : () -> Unit {

    override fun invoke() {

        fragment.unlockBackPress()

        // The cast throws if the argument store returns no String for the key.
        fragment.setFragmentResult(
                fragment.argumentStore.getFromBundle("backResultKey", fragment.arguments) as String,
                bundleOf()
        )

        fragment.setFragmentResult(
            fragment.argumentStore.getFromBundle("backResultKey2", fragment.arguments) as String,
            bundleOf()
        )
    }
}
