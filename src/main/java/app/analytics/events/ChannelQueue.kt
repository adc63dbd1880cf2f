/*
 * Ties one event channel to a bounded queue of its events and a lock object.
 */
package app.analytics.events

import java.util.concurrent.ArrayBlockingQueue

class ChannelQueue(val channel: EventChannel) {
    val lock = Any()
    val queue = ArrayBlockingQueue<AnalyticsEvent>(EventTracker.CAPACITY_DEFAULT)
}
