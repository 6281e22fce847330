package app.util

import android.os.SystemClock
import android.view.View
import app.activity.callbacks.BottomupBaseActivity

/**
 * Click listener for screen buttons: runs [block] unless the activity is finishing or this
 * listener accepted a click less than 500 ms ago (double tap).
 */
class SafeClickListener(
    private val activity: BottomupBaseActivity,
    private val block: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long? = null

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTime
        if (activity.isFinishing || (last != null && now - last < INTERVAL_MS)) {
            return
        }
        lastClickTime = now
        block(v)
    }

    companion object {
        private const val INTERVAL_MS = 500L
    }
}
