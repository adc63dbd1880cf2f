/*
 * Activity lifecycle callbacks that hook themselves into the application through register.
 */
package app.intercom3

import android.app.Application

interface ChatSessionLifecycleTracker : Application.ActivityLifecycleCallbacks {
    fun register()
}
