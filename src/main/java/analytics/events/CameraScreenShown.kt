/*
 * Declares a singleton analytics event, named through the eventName constructor argument.
 */
package analytics.events

import analytics3.AnalyticsEvent

data object CameraScreenShown : AnalyticsEvent(eventName = "cameraScreenShown")
