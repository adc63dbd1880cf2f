/*
 * Event built on AnalyticsEvent with one shared instance, named supportPopupShown.
 */
package app.analytics.events2

import analytics3.AnalyticsEvent

class SupportPopupShown(name: String) : AnalyticsEvent(
    name
) {
    /**
     * Equality checks only the class, so all instances match, which the constant hash code keeps
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SupportPopupShown
    }

    override fun hashCode(): Int = -324661172

    override fun toString(): String = "SupportPopupShown"

    companion object {
        val instance = SupportPopupShown("supportPopupShown")
    }
}
