/*
 * Settings event built on AnalyticsEvent with one shared instance, named settingsAgePressed.
 */
package app.analytics.events2

import analytics3.AnalyticsEvent

class SettingsAgePressed(name: String) : AnalyticsEvent(
    name
) {
    /**
     * Only the class is compared, so all instances are equal, consistent with the constant hash
     * code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SettingsAgePressed
    }

    override fun hashCode(): Int = -2017517140

    override fun toString(): String = "SettingsAgePressed"

    companion object {
        val instance = SettingsAgePressed("settingsAgePressed")
    }
}
