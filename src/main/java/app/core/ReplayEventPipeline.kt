package app.core

import com.amplitude.android.sessionreplay.SessionReplay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Launches a loop on the main dispatcher that consumes ReplayEvents from the channel.
 */
internal class ReplayEventPipeline(
    coroutineScope: SessionReplay,
    val logger: LogFacade,
) {

    /**
     * Channel used to feed [ReplayEvent]s into the processing loop.
     * Configured with:
     *  - **capacity 1**: only one event buffered at a time.
     *  - **onBufferOverflow DROP_LATEST**: if the buffer is full, the newest
     *    event is dropped rather than blocking the producer or
     *    displacing an older queued event.
     */
    val channel = Channel<ReplayEvent>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    /**
     * Runs on the main thread until the scope is cancelled.
     */
    init {
        coroutineScope.launch(Dispatchers.Main) {
            while (isActive) {
                try {
                    // Suspends until an event arrives; with capacity 1, events sent while one is
                    // buffered are dropped.
                    val rawEvent = channel.receive()
                    val event = rawEvent.trans()
                    @Suppress("UNCHECKED_CAST")
                    val metadata = event?.metadata as? MutableMap<String, Any?>
                    // Events with no mutable metadata map are skipped without logging.
                    metadata?.let {
                        if (it.containsKey(SR_PLUGIN_ID)) {
                            logger.logDebug("processing ${event?.type} event, timestamp ${event?.timestamp}")
                        } else {
                            logger.logWarning("event ${event?.type} is not recognized")
                        }
                    }
                } catch (_: Exception) {
                    // keep consuming after a failed event
                }
            }
        }
    }
}
