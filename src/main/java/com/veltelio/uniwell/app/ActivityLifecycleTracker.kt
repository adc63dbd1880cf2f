package com.veltelio.uniwell.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps [App.currentActivity] on the activity in the foreground, so the logout and maintenance
 * handlers restart the visible screen.
 */
class ActivityLifecycleTracker(private val app: App) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        app.currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        if (app.currentActivity === activity) app.currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
