/*
 * Defines the research tool button click analytics event. All instances compare equal and share a
 * fixed hash, whatever name was passed in, and the shared instance is a Java static field.
 */
package app.research.events

import analytics3.AnalyticsEvent

class ResearchToolButtonClickedEvent(eventName: String) :
    AnalyticsEvent(eventName) {

    override fun equals(other: Any?): Boolean {
        return when (other) {
            !is ResearchToolButtonClickedEvent -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return 779153572
    }

    override fun toString(): String {
        return "ResearchToolButtonClicked"
    }

    companion object {

        @JvmField
        val instance = ResearchToolButtonClickedEvent(EVENT_NAME)

        /**
         * Because this is const, it is inlined, so the instance above already sees it.
         */
        private const val EVENT_NAME = "researchToolButtonClicked"
    }
}
