/*
 * Reports whether the whole app process is in the foreground or background, watching
 * ProcessLifecycleOwner only while this LiveData has active observers. onActive registers a new
 * AppLifecycleListener and onInactive removes it, so the process lifecycle keeps no listener once
 * nobody observes.
 */
package com.veltelio.uniwell.presentation.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

class AppForegroundStateLiveData : LiveData<AppForegroundStateLiveData.ForegroundState>() {

    private var listener: LifecycleObserver? = null

    override fun onActive() {
        // Lifecycle replays events up to its current state on addObserver, so an observer arriving
        // while the app is started receives FOREGROUND at once.
        listener = AppLifecycleListener().also {
            ProcessLifecycleOwner.get().lifecycle.addObserver(it)
        }
    }

    override fun onInactive() {
        listener?.let {
            // The field is cleared first, so a repeated onInactive finds null and does nothing.
            listener = null
            ProcessLifecycleOwner.get().lifecycle.removeObserver(it)
        }
    }

    inner class AppLifecycleListener : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onMoveToForeground() {
            value = ForegroundState.FOREGROUND
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onMoveToBackground() {
            value = ForegroundState.BACKGROUND
        }
    }

    enum class ForegroundState {
        FOREGROUND,
        BACKGROUND
    }
}
