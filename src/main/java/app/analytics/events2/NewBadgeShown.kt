/*
 * Singleton analytics event that passes the name "newBadgeShown" to the Event constructor.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

object NewBadgeShown : Event("newBadgeShown")
