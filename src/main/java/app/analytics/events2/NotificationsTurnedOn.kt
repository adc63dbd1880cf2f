/*
 * Declares a singleton analytics3 event named notificationsTurnedOn, with no parameters of its
 * own.
 */
package app.analytics.events2

import analytics3.AnalyticsEvent

data object NotificationsTurnedOn : AnalyticsEvent("notificationsTurnedOn")
