package app.activity.callbacks

import android.util.Log

private const val LOG_TAG = "MembersNavi"

/** Writes this text to the verbose log. */
fun String.logv() {
    Log.v(LOG_TAG, this)
}

/** Writes this text to the debug log. */
fun String.logd() {
    Log.d(LOG_TAG, this)
}

/** Writes this text to the error log. */
fun String.loge() {
    Log.e(LOG_TAG, this)
}

/** Debug log for callers that name a logger object. */
object Logger {
    fun d(msg: String) {
        msg.logd()
    }
}
