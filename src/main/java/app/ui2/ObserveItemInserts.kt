/*
 * Turns insert notifications from an Epoxy adapter into ItemRange values sent on a producer
 * channel, such as one opened by callbackFlow.
 */
package app.ui2

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Suspends until the channel closes, then unregisters the observer; trySend never blocks the
 * adapter and drops a range if the buffer is full.
 */
suspend fun ProducerScope<ItemRange>.ObserveItemInserts(adapter: EpoxyControllerAdapter) {
    val observer = object : RecyclerView.AdapterDataObserver() {

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            trySend(ItemRange(positionStart, itemCount))
        }
    }
    adapter.registerAdapterDataObserver(observer)
    awaitClose {
        adapter.unregisterAdapterDataObserver(observer)
    }
}
