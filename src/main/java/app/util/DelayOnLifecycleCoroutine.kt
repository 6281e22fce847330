/*
 * Suspends for a positive timeout, skipping zero or negative values, then runs action.
 */
package app.util

import kotlinx.coroutines.delay

suspend fun delayOnLifecycle(
        timeOutMillis: Long,
        action: () -> Unit
) {
    if (timeOutMillis > 0L) {
        delay(timeOutMillis)
    }

    action()
}
