package app.zallavik

class CloseDetailAction(private val fragment: ZallaVikApplyFragment)
  : () -> Unit {
  override operator fun invoke(){
    // Resets state and unlocks back press before sending an empty result.
    fragment.run {
      viewModel.reset()
      unlockBackPress()
      FragmentResults.setResult(fragment,
        argumentStore.getFromBundle("backResultKey", argumentBundle) as String, BundleFactory.create())
    }
  }
}
