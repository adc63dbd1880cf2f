package app.analytics.events

/**
 * Holds the channel registry; the companion map is shared by every instance.
 */
class EventTracker {
    val registry = ChannelRegistry()

    companion object {
        /* Default capacity of each channel's event queue. */
        const val CAPACITY_DEFAULT = 512

        val lock = Any()

        val instances = LinkedHashMap<Any, Any>()
    }
}
