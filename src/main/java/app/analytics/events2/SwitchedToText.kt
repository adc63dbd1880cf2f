/*
 * Singleton event built on Event with the name "switchedToText", while SwitchedToAudio is built on
 * AnalyticsEvent.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

object SwitchedToText : Event("switchedToText")
