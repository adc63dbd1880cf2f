/*
 * An analytics event logged under the name notificationsTurnOnPressed.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

object NotificationsTurnOnPressedEvent : Event("notificationsTurnOnPressed")
