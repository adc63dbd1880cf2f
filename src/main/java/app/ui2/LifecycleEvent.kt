/*
 * Closed set of singleton markers, one per lifecycle callback, sent by ObserveLifecycleEvents into
 * its channel.
 */
package app.ui2

sealed class LifecycleEvent {
    object OnCreate : LifecycleEvent()
    object OnStart : LifecycleEvent()
    object OnResume : LifecycleEvent()
    object OnPause : LifecycleEvent()
    object OnStop : LifecycleEvent()
    object OnDestroy : LifecycleEvent()
}
