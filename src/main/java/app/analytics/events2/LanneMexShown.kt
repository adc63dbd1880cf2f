/*
 * Data object whose event name is "fastPlanScreenShown", which differs from its object name.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object LanneMexShown : Event("fastPlanScreenShown")
