package events

import com.veltelio.uniwell.analytics.event.Event

/**
 * Sent once a paid product is registered, with its product id, source, ltv and revenue.
 */
object PurchaseEvent : Event("purchase")
