package app.zallavik

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class ResultDeliveryAction(private val fragment: PartsZallaVikApplyConfirmFragment) : () -> Unit {

    override fun invoke() {

        // Back is unlocked before the results are posted.
        fragment.unlockBackPress()

        // Both keys come from the arguments and receive empty bundles.
        fragment.setFragmentResult(
                fragment.getFromBundle<String>("backResultKey"),
                bundleOf()
        )

        fragment.setFragmentResult(
            fragment.getFromBundle<String>("backResultKey2"),
            bundleOf()
        )
    }
}
