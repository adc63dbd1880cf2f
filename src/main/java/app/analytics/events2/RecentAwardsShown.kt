/*
 * Singleton analytics event that passes the name "recentAwardsShown" to the Event constructor.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

object RecentAwardsShown : Event("recentAwardsShown")
