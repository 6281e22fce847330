package app.registration

import app.bundles.BundleFactory
import app.results.FragmentResults

class BackResultAction(val fragment: PartsFirstRegistFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.run {
            clearHeaderLogin()
            hideLoading()
            unlockBackPress()
            updateTabMenu(BundleFactory.create())
            val key = getArgumentStore().getFromBundle2("backResultKey", defaultBundle) as String
            // The empty bundle carries no isFirstRegistSuccess flag, so the caller sees this
            // return as unsuccessful.
            FragmentResults.setResult(this, key, BundleFactory.create())
        }
    }

}
