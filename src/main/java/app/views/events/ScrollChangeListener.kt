/*
 * Adapts View scroll callbacks into ScrollChangeEvent values pushed into a producer channel.
 */
package app.views.events

import android.view.View
import kotlinx.coroutines.channels.ProducerScope

internal class ScrollChangeListener(
    private val delegate: ProducerScope<ScrollChangeEvent>
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val event = ScrollChangeEvent(view, scrollX, scrollY, oldScrollX, oldScrollY)
        // trySend never suspends the UI callback; if the channel is full or closed, the event is
        // dropped and not thrown.
        delegate.trySend(event)
    }
}
