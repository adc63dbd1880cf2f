/*
 * Singleton event built on Event with the name "galdaRaCompleted", while GaldaRaStarted is built
 * on AnalyticsEvent.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

object GaldaRaCompleted : Event("galdaRaCompleted")
