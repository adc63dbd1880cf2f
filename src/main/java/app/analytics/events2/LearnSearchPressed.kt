/*
 * Singleton analytics event that passes the name "learnSearchPressed" to the Event constructor.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

object LearnSearchPressed : Event("learnSearchPressed")
