/*
 * Singleton event built on AnalyticsEvent with the name "switchedToAudio", while SwitchedToText is
 * built on Event.
 */
package app.analytics.events2

import analytics3.AnalyticsEvent

object SwitchedToAudio : AnalyticsEvent("switchedToAudio")
