package app.ui.results

import androidx.lifecycle.Observer
import app.ui.base.ArgumentStore
import app.ui.base.BaseFragment

/**
 * Hands each new value to the store's putDefault under the key its kind selects: 6 = "index"
 * (camera thumbnail selection), 7 = "applyPointStr" (confirm screen's applied points). A null value
 * is not passed on.
 */
class IndexObserver(
    private val store: ArgumentStore,
    private val fragment: BaseFragment<*>,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val data = value ?: return
        when (kind) {
            6 -> store.putDefault(fragment, "index", data)
            else -> store.putDefault(fragment, "applyPointStr", data)
        }
    }
}
