package com.dranora.w7.membersnaviandroidapp.activity

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class AppRootFrameLayout(context: Context, attrs: AttributeSet): FrameLayout(context, attrs), Runnable {

    companion object {
        const val UNSET_VALUE = 0
    }

    private var isIgnoringTouches: Boolean = false
    private var startTime: Long = 0

    /**
     * While isIgnoringTouches is set, every touch is reported as unhandled and never reaches child
     * views.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return if (isIgnoringTouches) {
            false
        } else super.dispatchTouchEvent(event)
    }

    /**
     * Removes the pending run() so it cannot fire after detach, and clears the flag directly
     * instead.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isIgnoringTouches) {
            isIgnoringTouches = false
            handler.removeCallbacks(this)
        }
    }

    /**
     * Ignores touches from now for a short time (one second), so a second tap cannot reach the
     * screen while the first one is being handled. A new call restarts the period.
     */
    fun restartTimer() {
        isIgnoringTouches = true
        startTime = SystemClock.uptimeMillis()
        removeCallbacks(this)
        postDelayed(this, 1000L)
    }

    /**
     * Ends the touch-ignoring period when this Runnable runs.
     */
    override fun run() {
        isIgnoringTouches = false
    }
}
