/*
 * An analytics event logged under the name noRemindersPressed.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

object NoRemindersPressedEvent : Event("noRemindersPressed")
