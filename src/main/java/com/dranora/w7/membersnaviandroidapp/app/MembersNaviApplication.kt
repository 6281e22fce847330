/*
 * The application class registers a single activity lifecycle callback when it is created. That
 * callback is built from the start and stop action objects.
 */
package com.dranora.w7.membersnaviandroidapp.app

import app.base.ActivityForegroundTracker
import app.base.BaseHiltApplication

class MembersNaviApplication : BaseHiltApplication() {
    override fun onCreate() {
        super.onCreate()

        // The tracker takes the start action first and the stop action second. Swapping the
        // arguments changes which activity method it gets as each action.
        registerActivityLifecycleCallbacks(ActivityForegroundTracker(
            AppLifecycleStartAction,
            AppLifecycleStopAction
        ))
    }

}
