/*
 * Data object event built on Event with the name "fastingJourneyPressed"; its toString gives the
 * object name.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object FastingJourneyPressed : Event("fastingJourneyPressed")
