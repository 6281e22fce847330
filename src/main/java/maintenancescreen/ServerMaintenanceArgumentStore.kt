/*
 * All three overrides are empty: the store declares no typed keys, copies nothing into the view
 * model and writes nothing into views.
 */
package maintenancescreen

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.ui.base.ArgumentStore
import app.ui.base.BaseFragment

/** Arguments of the server-maintenance screen: none. */
class ServerMaintenanceArgumentStore : ArgumentStore() {

    override fun getConfiguration(): Map<String, ArgumentType> = emptyMap()

    override fun bindArguments(fragment: BaseFragment<*>, viewModel: ViewModel, bundle: Bundle?) {
    }

    override fun putDefault(fragment: BaseFragment<*>, key: String, data: Any) {
    }
}
