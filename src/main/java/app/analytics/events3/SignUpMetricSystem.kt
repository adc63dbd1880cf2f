/*
 * One shared AnalyticsEvent whose name is exactly signUp_MetricSystem, case kept.
 */
package app.analytics.events3

object SignUpMetricSystem : AnalyticsEvent("signUp_MetricSystem")
