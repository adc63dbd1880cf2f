package analytics.identify

import com.amplitude.core.Storage
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.IdentifyOperation

class IdentifyEventMerger(val storage: Storage) : DiaryViewModel {

    @Suppress("UNCHECKED_CAST")
    override suspend fun mergeIdentifyEvents(): BaseEvent? {
        val events = storage.readEventsContent() as List<List<BaseEvent>>
        // Returns null when there is no batch or the first batch is empty.
        if (events.isEmpty() || events[0].isEmpty()) return null

        val identifyEvents = events[0]
        val firstEvent = identifyEvents[0]
        // Assumes every event carries a SET map in userProperties; a missing map throws.
        val mergedData = toPropertyMap(
            firstEvent.userProperties!![IdentifyOperation.SET.operationType] as MutableMap<String, Any?>
        )

        // Properties set by later events override those of the first event
        val laterData = LinkedHashMap<String, Any?>()
        identifyEvents
            .subList(1, identifyEvents.size)
            .forEach {
                laterData.putAll(
                    toPropertyMap(it.userProperties!![IdentifyOperation.SET.operationType] as MutableMap<String, Any?>)
                )
            }
        // Later keys overwrite the first event's, e.g. a=1 then a=2 gives a=2.
        mergedData.putAll(laterData)

        // Only the first event is returned; its SET map now holds the merged properties.
        firstEvent.userProperties!![IdentifyOperation.SET.operationType] = mergedData
        return firstEvent
    }

    override suspend fun clearEvents() {
        // Locks storage.b so clearing doesn't interleave with other access guarded by that lock.
        synchronized(storage.b) {
            storage.a.clear()
        }
    }
}
