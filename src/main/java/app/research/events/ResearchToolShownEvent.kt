/*
 * Defines the research tool shown analytics event. It compares equal to every other instance of
 * its class, and the companion exposes one shared instance built with the fixed name.
 */
package app.research.events

import analytics3.AnalyticsEvent

class ResearchToolShownEvent(eventName: String) :
    AnalyticsEvent(eventName) {

    override fun equals(other: Any?): Boolean {
        return when (other) {
            !is ResearchToolShownEvent -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return -981659616
    }

    override fun toString(): String {
        return "ResearchToolShown"
    }

    companion object {

        @JvmField
        val instance = ResearchToolShownEvent(EVENT_NAME)

        private const val EVENT_NAME = "researchToolShown"
    }
}
