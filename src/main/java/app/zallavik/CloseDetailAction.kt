/*
 * When invoked, resets the view model, unlocks back press, then sends an empty result to the
 * backResultKey result key.
 */
package app.zallavik

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
class CloseDetailAction(private val fragment: PartsZallaVikApplyFragment)
  : () -> Unit {
  override operator fun invoke(){
    fragment.run {
      viewModel.reset()
      unlockBackPress()
      fragment.setFragmentResult(argumentStore.getFromBundle("backResultKey", arguments) as String, bundleOf())
    }
  }
}
