/*
 * Data object event built on Event with the name "fastHistoryStartUpdated"; its toString gives the
 * object name.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object FastHistoryStartUpdated : Event("fastHistoryStartUpdated")
