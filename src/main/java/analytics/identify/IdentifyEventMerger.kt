/*
 * Merges buffered identify events into one. It reads the stored event content, takes the first
 * batch, and folds each event's non-null SET properties into the first event's SET map, with later
 * events winning on duplicate keys. Reading does not empty the buffer; clearIdentifyIntercepts
 * removes the stored events separately.
 */
package analytics.identify

import com.amplitude.core.utilities.InMemoryStorage
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.IdentifyOperation
import com.amplitude.core.platform.intercept.IdentifyInterceptStorageHandler
import com.amplitude.core.platform.intercept.IdentifyInterceptorUtil.filterNonNullValues

class IdentifyEventMerger(val storage: InMemoryStorage) : IdentifyInterceptStorageHandler {

    @Suppress("UNCHECKED_CAST")
    override suspend fun getTransferIdentifyEvent(): BaseEvent? {
        val events = storage.readEventsContent() as List<List<BaseEvent>>
        // Returns null when nothing is stored or the first batch is empty.
        if (events.isEmpty() || events[0].isEmpty()) return null

        val identifyEvents = events[0]
        val firstEvent = identifyEvents[0]
        // Every event must carry userProperties with a SET map; a missing one fails the !! check.
        val mergedData = filterNonNullValues(
            firstEvent.userProperties!![IdentifyOperation.SET.operationType] as MutableMap<String, Any?>
        )

        // Properties set by later events override those of the first event
        val laterData = LinkedHashMap<String, Any?>()
        identifyEvents
            .subList(1, identifyEvents.size)
            .forEach {
                laterData.putAll(
                    filterNonNullValues(it.userProperties!![IdentifyOperation.SET.operationType] as MutableMap<String, Any?>)
                )
            }
        // Example: a first event with {a:1, b:2} and a later event with {b:3} give {a:1, b:3}.
        mergedData.putAll(laterData)

        // The first event is changed in place and returned with the merged map.
        firstEvent.userProperties!![IdentifyOperation.SET.operationType] = mergedData
        return firstEvent
    }

    override suspend fun clearIdentifyIntercepts() {
        // Clears the buffer under the storage's events lock, so clearing doesn't interleave with
        // other access guarded by that lock.
        storage.removeEvents()
    }
}
