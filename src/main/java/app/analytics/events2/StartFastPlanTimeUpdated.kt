/*
 * Declares a singleton analytics event named startFastPlanTimeUpdated, with no parameters of its
 * own.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object StartFastPlanTimeUpdated : Event(eventName = "startFastPlanTimeUpdated")
