/*
 * Data object built on Event, with a constant name and no parameters.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object FinishFastTimeUpdated : Event("finishFastTimeUpdated")
