/*
 * Turns Android activity lifecycle callbacks into events queued on a channel, so a consumer can
 * read them in order from a coroutine. Each callback except save-instance-state wraps the activity
 * in a weak reference, so a queued event does not keep a finished activity from being collected.
 */
package app.monitoring

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import kotlinx.coroutines.channels.Channel

class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {

    /**
     * With UNLIMITED capacity, trySend never fails for lack of room, so the callbacks neither
     * block nor drop events; sending fails only once the channel is closed.
     */
    internal val events = Channel<ActivityCallbackEvent>(Channel.UNLIMITED)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val event =
            ActivityCallbackEvent(WeakReference(activity), ActivityEventType.Created)
        this@ActivityLifecycleObserver.events.trySend(event)
    }

    override fun onActivityResumed(activity: Activity) {
        val event = ActivityCallbackEvent(WeakReference(activity), ActivityEventType.Resumed)
        this@ActivityLifecycleObserver.events.trySend(event)
    }

    override fun onActivityPaused(activity: Activity) {
        val event = ActivityCallbackEvent(WeakReference(activity), ActivityEventType.Paused)
        this@ActivityLifecycleObserver.events.trySend(event)
    }

    override fun onActivityStopped(activity: Activity) {
        val event = ActivityCallbackEvent(WeakReference(activity), ActivityEventType.Stopped)
        this@ActivityLifecycleObserver.events.trySend(event)
    }

    /**
     * Saving instance state queues no event.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        val event =
            ActivityCallbackEvent(WeakReference(activity), ActivityEventType.Destroyed)
        this@ActivityLifecycleObserver.events.trySend(event)
    }

    override fun onActivityStarted(activity: Activity) {
        val event =
            ActivityCallbackEvent(WeakReference(activity), ActivityEventType.Started)
        this@ActivityLifecycleObserver.events.trySend(event)
    }
}
