/*
 * Defines the research tool closed analytics event. Any two instances are equal and share a
 * constant hash, and Java callers reach the shared instance as a static field.
 */
package app.research.events

import analytics3.AnalyticsEvent

class ResearchToolClosedEvent(eventName: String) :
    AnalyticsEvent(eventName) {

    /**
     * Equality checks only the type; the event name is ignored.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            !is ResearchToolClosedEvent -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return -821053379
    }

    override fun toString(): String {
        return "ResearchToolClosed"
    }

    companion object {

        @JvmField
        val instance = ResearchToolClosedEvent(EVENT_NAME)

        private const val EVENT_NAME = "researchToolClosed"
    }
}
