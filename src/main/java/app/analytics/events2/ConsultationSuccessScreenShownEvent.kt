/*
 * Singleton event named consultationSuccessScreenShown whose toString prints
 * PaywallSuccessScreenShown instead.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object ConsultationSuccessScreenShownEvent : Event("consultationSuccessScreenShown") {
    override fun toString(): String = "PaywallSuccessScreenShown"
}
