/*
 * Data object event built on Event with the name "consultationCardPressed", plus a nested enum of
 * triggers.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object ConsultationCardPressed : Event("consultationCardPressed") {
    /**
     * Each trigger keeps its lower camelCase string in value.
     */
    enum class ConsultationTrigger(val value: String) {
        ONBOARDING("onboarding"),
        ACTIVATED("activated"),
        NEW_MESSAGE("newMessage"),
        IN_APP_PURCHASES("inAppPurchases"),
    }
}
