/*
 * Singleton extending AnalyticsEvent, not Event; toString prints the capitalized name.
 */
package app.analytics.events2

import analytics3.AnalyticsEvent

data object SettingsHelpShownEvent : AnalyticsEvent("settingsHelpShown") {
    override fun toString(): String = "SettingsHelpShown"
}
