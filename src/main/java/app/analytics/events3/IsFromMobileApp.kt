/*
 * One shared AnalyticsEvent instance passing the name isFromMobileApp to UserProperty.
 */
package app.analytics.events3

object IsFromMobileApp : AnalyticsEvent("isFromMobileApp")
