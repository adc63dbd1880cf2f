/*
 * Turns a Lifecycle's callbacks into a cold Flow of LifecycleEvent. A fresh observer is registered
 * for each collector and removed when that collection ends.
 */
package com.veltelio.uniwell.presentation.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui2.LifecycleEvent
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

fun Lifecycle.observe() = callbackFlow<LifecycleEvent> {
    val observer = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            // trySend does not suspend; if the channel is closed or its buffer is full, the event
            // is dropped.
            trySend(LifecycleEvent.OnCreate)
        }

        override fun onResume(owner: LifecycleOwner) {
            trySend(LifecycleEvent.OnResume)
        }

        override fun onPause(owner: LifecycleOwner) {
            trySend(LifecycleEvent.OnPause)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            trySend(LifecycleEvent.OnDestroy)
        }

        override fun onStart(owner: LifecycleOwner) {
            trySend(LifecycleEvent.OnStart)
        }

        override fun onStop(owner: LifecycleOwner) {
            trySend(LifecycleEvent.OnStop)
        }
    }

    // A newly added observer is first brought up to the lifecycle's current state, so a collector
    // receives the events leading to it.
    addObserver(observer)
    // Suspends until the collector cancels, keeping the observer registered until then.
    awaitClose { removeObserver(observer) }
}
