/*
 * Event built on AnalyticsEvent with one shared instance, named supportPopupPressed.
 */
package app.analytics.events2

import analytics3.AnalyticsEvent

class SupportPopupPressed(name: String) : AnalyticsEvent(
    name
) {
    /**
     * Only the class is compared, not the name, so any two instances are equal, matching the fixed
     * hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SupportPopupPressed
    }

    override fun hashCode(): Int = -852339555

    override fun toString(): String = "SupportPopupPressed"

    companion object {
        val instance = SupportPopupPressed("supportPopupPressed")
    }
}
