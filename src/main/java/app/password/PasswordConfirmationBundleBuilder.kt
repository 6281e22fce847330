/*
 * Declares the password screen's single string argument, backResultKey, and binds nothing else.
 */
package app.password

import androidx.lifecycle.ViewModel
import app.ui.base.ArgumentStore
import app.ui.base.BaseFragment

/**
 * Arguments of PartsPasswordConfirmationFragment: only "backResultKey".
 */
class PasswordConfirmationBundleBuilder : ArgumentStore() {

    override fun getConfiguration(): Map<String, ArgumentType> = mapOf("backResultKey" to ArgumentType.STRING)

    /**
     * There is nothing to observe or show: both hooks are empty, so putDefault ignores every key.
     */
    override fun bindArguments(fragment: BaseFragment<*>, viewModel: ViewModel, bundle: android.os.Bundle?) {}

    override fun putDefault(fragment: BaseFragment<*>, key: String, data: Any) {}
}
