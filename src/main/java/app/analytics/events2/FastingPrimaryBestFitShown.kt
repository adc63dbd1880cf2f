/*
 * Data object whose event name is "fastingBestFitShown", which omits the word Primary that its
 * object name has.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object FastingPrimaryBestFitShown : Event("fastingBestFitShown")
