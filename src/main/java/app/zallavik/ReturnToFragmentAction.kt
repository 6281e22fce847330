package app.zallavik

import androidx.core.os.bundleOf
import app.fragment.FragmentResults

/**
 * Sends an empty result under the key given in argument "backResultKey"; a missing key fails the
 * String cast.
 */
class ReturnToFragmentAction(
    private val fragment: ReceiptRegisterFragment
) : () -> Unit {
    override fun invoke() {
        FragmentResults.setResult(
            listener = fragment,
            actionIdentify = fragment.getArgumentStore().getFromBundle<String>(
                input = fragment.arguments,
                key = "backResultKey",
            ) as String,
            bundle = bundleOf()
        )
    }
}
