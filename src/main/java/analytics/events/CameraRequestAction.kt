/*
 * A singleton analytics event, identified only by the name passed upward.
 */
package analytics.events

import analytics3.AnalyticsEvent

data object CameraRequestAction : AnalyticsEvent("\u0441ameraRequestAction")
