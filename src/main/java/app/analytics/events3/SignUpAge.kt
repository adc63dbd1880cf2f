/*
 * One shared AnalyticsEvent instance whose name is exactly signUp_age.
 */
package app.analytics.events3

object SignUpAge : AnalyticsEvent("signUp_age")
