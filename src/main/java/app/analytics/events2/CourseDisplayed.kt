/*
 * Singleton analytics event that passes the name "courseDisplayed" to the Event constructor.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

object CourseDisplayed : Event("courseDisplayed")
