/*
 * Attaches a ScrollChangeListener that forwards scroll events into the given producer, and
 * detaches it when the producer closes.
 */
package app.views.events

import com.airbnb.epoxy.EpoxyRecyclerView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import reactivecircus.flowbinding.common.checkMainThread

internal class ScrollChangeEventsCollector(
    private val recyclerView: EpoxyRecyclerView
) {
    suspend fun collect(producer: ProducerScope<ScrollChangeEvent>) {
        // This throws unless it runs on the main thread, since it sets the view's listener.
        checkMainThread()

        val listener = ScrollChangeListener(producer)
        recyclerView.setOnScrollChangeListener(listener)
        // Suspends until the consuming flow is cancelled, then clears the listener so the view
        // stops sending.
        producer.awaitClose {
            recyclerView.setOnScrollChangeListener(null)
        }
    }
}
