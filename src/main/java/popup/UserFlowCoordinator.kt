package popup

import app.util.createEventFlow
import logging.Logger
import status.AppStatus
import java.util.Comparator
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Shows at most one popup at a time; further events wait in a queue ordered by ascending priority,
 * so lower numbers are shown first.
 */
class UserFlowCoordinator (
    private val coroutineScope: CoroutineScope
) {
    private val appStatus = AppStatus.get()

    /* state */
    private val processor: Channel<PopupEvent?> = createEventFlow()
    var currentEvent: PopupEvent? = null
        private set
    val stateFlow: Flow<PopupEvent?> = processor.receiveAsFlow()

    private val eventChannel = MutableSharedFlow<PopupEvent>()
    val eventFlow = eventChannel.asSharedFlow()
    /**
     * Copy-on-write because the queue is read and changed both by callers and inside launched
     * coroutines.
     */
    private val pendingEvents: MutableList<PopupEvent> = CopyOnWriteArrayList()

    fun completeCurrentDestination() {
        Logger.log("completeCurrentDestination: $currentEvent")
        currentEvent = null
        // The coroutine checks again, since another launch may have already taken the slot before
        // it runs.
        coroutineScope.launch {
            if (currentEvent != null) return@launch
            if (pendingEvents.isEmpty()) return@launch
            // The queue is kept sorted, so index 0 holds the lowest priority value.
            val nextEvent = pendingEvents.removeAt(0)
            currentEvent = nextEvent
            processor.send(nextEvent)
            // Each shown event goes out twice: through the channel for stateFlow and through the
            // shared flow for eventFlow. The shared flow keeps no event, so it waits for home to
            // listen (a popup that comes while no home shows, as between two homes, would be lost
            // and the queue would stall), and lets the rest of home start listening (the activity
            // and its home fragment each take some popups).
            awaitHome()
            eventChannel.emit(nextEvent)
        }
    }

    fun enqueueEvent(event: PopupEvent) {
        Logger.log("enqueueEvent: $event")
        // Duplicates are matched by class, so a second Review with different data is dropped while
        // one is queued.
        if (pendingEvents.any { it::class.java == event::class.java }) return
        if (currentEvent == event) return
        pendingEvents.add(event)
        if (pendingEvents.size > 1) {
            pendingEvents.sortWith(EventPriorityComparator())
        }
        Logger.log("pendingEvents: $pendingEvents")
        // Showing starts only when the app is ready and nothing is displayed; otherwise the
        // event waits for onAppReady or completeCurrentDestination.
        if (appStatus.isReady() && currentEvent == null) {
            coroutineScope.launch {
                if (currentEvent != null) return@launch
                if (pendingEvents.isEmpty()) return@launch
                val nextEvent = pendingEvents.removeAt(0)
                currentEvent = nextEvent
                processor.send(nextEvent)
                awaitHome()
                eventChannel.emit(nextEvent)
            }
        }
    }

    private suspend fun awaitHome() {
        eventChannel.subscriptionCount.first { it > 0 }
        yield()
    }

    /** Home has finished its start-up checks: the first queued popup is shown. */
    fun onAppReady() {
        Logger.log("onAppReady")
        appStatus.setReady()
        if (currentEvent == null) completeCurrentDestination()
    }

    private class EventPriorityComparator : Comparator<PopupEvent> {
        override fun compare(o1: PopupEvent, o2: PopupEvent): Int {
            return compareValues(o1.priority, o2.priority)
        }
    }
}
