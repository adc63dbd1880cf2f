package tracking.events

import com.veltelio.uniwell.analytics.event.Event

/**
 * Sent when the risk-user help popup is shown.
 */
data object RiskUserPopupEvent : Event("riskUserPopupShown")
