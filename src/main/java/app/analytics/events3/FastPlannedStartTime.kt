/*
 * Declares one shared AnalyticsEvent instance carrying the name fastPlannedStartTime.
 */
package app.analytics.events3

data object FastPlannedStartTime : AnalyticsEvent("fastPlannedStartTime")
