/*
 * Handles the active plan choice: it queues a Continue event on the view model's
 * purchaseAccessCache with trySend, then logs ConsultationSuccessScreenPressedEvent with the
 * ACTIVE choice as its type.
 */
package com.veltelio.uniwell.presentation.paywall.consultations

import app.analytics.events2.ConsultationSuccessScreenPressedEvent
import app.paywall.consultations.ConsultationsPaywallViewModel
import app.paywall.state.ConsultationsPaywallEvent
import kotlin.Unit

internal class OnActivePlanClicked(
    private val receiver: ConsultationsPaywallViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.purchaseAccessCache.trySend(ConsultationsPaywallEvent.Continue)
        receiver.analytics.logEvent(
            ConsultationSuccessScreenPressedEvent,
            mapOf("type" to ConsultationSuccessScreenPressedEvent.PaywallSuccessChoice.ACTIVE.value)
        )
    }
}
