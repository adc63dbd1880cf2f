/*
 * Singleton analytics event that passes the name "awardsSuccessScreenShown" to the Event
 * constructor.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

object AwardsSuccessScreenShown : Event("awardsSuccessScreenShown")
