/*
 * A function object that, given a BottomupBaseActivity, calls its setupObservers method.
 */
package com.dranora.w7.membersnaviandroidapp.app

import app.activity.callbacks.BottomupBaseActivity

object AppLifecycleStopAction : (BottomupBaseActivity) -> Unit {

    override fun invoke(activity: BottomupBaseActivity) {
        activity.setupObservers()
    }
}
