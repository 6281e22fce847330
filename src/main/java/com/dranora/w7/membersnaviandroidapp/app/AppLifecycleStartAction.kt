/*
 * Adapts a BottomupBaseActivity to a plain function that calls its setupViews method.
 */
package com.dranora.w7.membersnaviandroidapp.app

import app.activity.callbacks.BottomupBaseActivity

object AppLifecycleStartAction : (BottomupBaseActivity) -> Unit {

    override fun invoke(activity: BottomupBaseActivity) {
        activity.setupViews()
    }

}
