/*
 * Declares a singleton analytics event for the consultation icon, with a nested enum that maps
 * each press type to its string value.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object ConsultationIconPressed : Event("consultationIconPressed") {

    enum class ConsultationIconPressedType(val value: String) {
        NEW_MESSAGE("newMessage"),
        ACTIVE("active")
    }
}
