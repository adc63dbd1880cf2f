package app.analytics.events

import com.veltelio.uniwell.analytics.event.Event

/** A consultations product was bought, with its product id, source, revenue and product type. */
object ConsultationPurchaseEvent : Event("consultationPurchase")
