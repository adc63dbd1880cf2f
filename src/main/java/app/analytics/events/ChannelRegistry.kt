/*
 * Maps each event channel to its queue, keeping insertion order.
 */
package app.analytics.events

class ChannelRegistry {
    val channels = LinkedHashMap<EventChannel, ChannelQueue>()
    val lock = Any()
}
