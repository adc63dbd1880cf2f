/*
 * Singleton analytics event that passes the name "learnSearchNotFound" to the Event constructor.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

object LearnSearchNotFound : Event("learnSearchNotFound")
