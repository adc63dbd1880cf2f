/*
 * Parameterless AnalyticsEvent singleton; as a data object it prints its simple name.
 */
package app.analytics.events2

import analytics3.AnalyticsEvent

data object NotificationFactShown : AnalyticsEvent("notificationFactShown")
