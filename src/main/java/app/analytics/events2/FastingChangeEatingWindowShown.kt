/*
 * Data object whose event name is "changeEatingWindowShown", without the fasting prefix its object
 * name has.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object FastingChangeEatingWindowShown : Event("changeEatingWindowShown")
