package k2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Coroutine scopes on the main thread for work that outlives any one screen: the HTTP data source
 * delivers its results through callbackScope(), the Firebase data source through scope().
 */
object BindingAdapters {

    private val mainScope: CoroutineScope = MainScope()

    @JvmStatic
    fun scope(): CoroutineScope = mainScope

    @JvmStatic
    fun callbackScope(): CoroutineScope = mainScope
}
