/*
 * Declares a singleton analytics event whose name is the capitalized WidgetPressed.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

object WidgetPressedEvent : Event(eventName = "WidgetPressed")
