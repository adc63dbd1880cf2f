/*
 * Plain singleton event that passes the name ingSearchNotFound to Event.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

object IngSearchNotFoundEvent : Event("ingSearchNotFound")
