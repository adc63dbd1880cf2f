/*
 * Defines one analytics event as a singleton whose name string goes to AnalyticsEvent.
 */
package analytics.events

import analytics3.AnalyticsEvent

data object CameraDeniedRequestShown : AnalyticsEvent("\u0441ameraDeniedRequestShown")
