/*
 * Turns a Lifecycle's callbacks into LifecycleEvent values sent on a producer channel, keeping an
 * observer registered only while the channel is open.
 */
package app.ui2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<LifecycleEvent>.ObserveLifecycleEvents(lifecycle: Lifecycle) {
    val observer = object : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            // trySend never suspends, so an event is lost if the channel buffer is full or already
            // closed.
            trySend(LifecycleEvent.OnCreate)
        }

        override fun onStart(owner: LifecycleOwner) {
            trySend(LifecycleEvent.OnStart)
        }

        override fun onResume(owner: LifecycleOwner) {
            trySend(LifecycleEvent.OnResume)
        }

        override fun onPause(owner: LifecycleOwner) {
            trySend(LifecycleEvent.OnPause)
        }

        override fun onStop(owner: LifecycleOwner) {
            trySend(LifecycleEvent.OnStop)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            trySend(LifecycleEvent.OnDestroy)
        }
    }
    // addObserver replays callbacks up to the current state, so on an already resumed lifecycle
    // OnCreate, OnStart and OnResume arrive at once.
    lifecycle.addObserver(observer)
    // Holds the producer open until cancellation or close, so the observer is removed on every
    // exit path.
    awaitClose {
        lifecycle.removeObserver(observer)
    }
}
