/*
 * Turns a Lifecycle's callbacks into a cold flow, with one observer for each collector.
 */
package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ui2.LifecycleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

/**
 * The lifecycle's events as a flow; the observer is added on the main thread and removed when the
 * collector stops.
 */
fun Lifecycle.observeLifecycleEvents(): Flow<LifecycleEvent> = callbackFlow {
    // Converts each platform event to the app's own type. ON_ANY gives null, and the null is
    // dropped before trySend.
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> LifecycleEvent.OnCreate
            Lifecycle.Event.ON_START -> LifecycleEvent.OnStart
            Lifecycle.Event.ON_RESUME -> LifecycleEvent.OnResume
            Lifecycle.Event.ON_PAUSE -> LifecycleEvent.OnPause
            Lifecycle.Event.ON_STOP -> LifecycleEvent.OnStop
            Lifecycle.Event.ON_DESTROY -> LifecycleEvent.OnDestroy
            Lifecycle.Event.ON_ANY -> null
        }?.let { trySend(it) }
    }
    // A newly added observer is replayed the events up to the current state, so collecting from a
    // resumed lifecycle first emits OnCreate, OnStart and OnResume.
    addObserver(observer)
    // Suspends until the collector cancels, then removes the observer so the lifecycle no longer
    // holds it.
    awaitClose { removeObserver(observer) }
}.flowOn(Dispatchers.Main.immediate)
