/*
 * Pairs a lifecycle event type with a weak handle to its activity.
 */
package app.monitoring

import android.app.Activity
import java.lang.ref.WeakReference

data class ActivityCallbackEvent(
    val activity: WeakReference<Activity>,
    val type: ActivityEventType,
)
