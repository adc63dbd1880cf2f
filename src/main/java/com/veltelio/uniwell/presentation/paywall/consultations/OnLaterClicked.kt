/*
 * Handles the later choice: inside the view model it logs ConsultationSuccessScreenPressedEvent
 * with type LATER and then queues a Close event, the reverse order of OnActivePlanClicked, which
 * sends before logging.
 */
package com.veltelio.uniwell.presentation.paywall.consultations

import app.analytics.events2.ConsultationSuccessScreenPressedEvent
import app.paywall.consultations.ConsultationsPaywallViewModel
import app.paywall.state.ConsultationsPaywallEvent
import kotlin.Unit

internal class OnLaterClicked(
    private val receiver: ConsultationsPaywallViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.run {
            analytics.logEvent(
                ConsultationSuccessScreenPressedEvent,
                mapOf("type" to ConsultationSuccessScreenPressedEvent.PaywallSuccessChoice.LATER.value)
            )
            purchaseAccessCache.trySend(ConsultationsPaywallEvent.Close)
        }
    }
}
