/*
 * Returns to the calling screen by posting an empty result under the back result key held in this
 * fragment's arguments.
 */
package app.zallavik

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class ReturnToFragmentAction(
    private val fragment: ReceiptRegisterFragment
) : () -> Unit {
    override fun invoke() {
        fragment.setFragmentResult(
                fragment.argumentStore.getFromBundle("backResultKey", fragment.arguments) as String,
            bundleOf()
        )
    }
}
