/*
 * Names analytics properties: fixed singletons plus CustomEvent for any runtime name; nested
 * DeepLink extends UserProperty directly, not AnalyticsEvent.
 */
package app.analytics.events3

import analytics3.UserProperty

sealed class AnalyticsEvent(name: String) : UserProperty(name) {

    class CustomEvent(name: String) : AnalyticsEvent(name)

    data object Consultation : AnalyticsEvent("consultation")

    data object DeepLink : UserProperty("deepLink")

    data object BadgeReceived : AnalyticsEvent("badgeReceived")
}
