/*
 * Declares a singleton analytics event for consultation story actions, with a nested enum that
 * maps each direction to a string.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object ConsultationStoriesAction : Event("consultationStoriesAction") {

    enum class ConsultationStoriesDirection(val value: String) {
        FORWARD("forward"),
        /**
         * BACKWARD is sent as "back", not "backward".
         */
        BACKWARD("back")
    }
}
