/*
 * Data object event built on Event with the name "fastingPressed"; its toString gives the object
 * name.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

data object FastingPressed : Event("fastingPressed")
