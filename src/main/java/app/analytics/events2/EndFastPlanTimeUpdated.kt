/*
 * Analytics event with one shared instance, named endFastPlanTimeUpdated.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

class EndFastPlanTimeUpdated(name: String) : Event(
    name
) {
    /**
     * Only the class is compared, not the name, so every instance is equal to every other,
     * matching the fixed hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is EndFastPlanTimeUpdated
    }

    override fun hashCode(): Int = 1328962121

    override fun toString(): String = "EndFastPlanTimeUpdated"

    companion object {
        val instance = EndFastPlanTimeUpdated("endFastPlanTimeUpdated")
    }
}
