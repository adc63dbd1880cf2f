/*
 * Singleton event named consultationSuccessScreenPressed whose toString prints another name, plus
 * a nested enum mapping choices to strings.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object ConsultationSuccessScreenPressedEvent : Event("consultationSuccessScreenPressed") {

    override fun toString(): String = "PaywallSuccessScreenPressed"

    enum class PaywallSuccessChoice(val value: String) {
        /**
         * The string is activate, which does not match the constant name ACTIVE.
         */
        ACTIVE("activate"),
        LATER("later")
    }
}
