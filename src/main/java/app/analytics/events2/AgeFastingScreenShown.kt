/*
 * Analytics event with one shared instance, named ageFastingScreenShown.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

class AgeFastingScreenShown(name: String) : Event(
    name
) {
    /**
     * Equality checks only the class and not the name, so any two instances match; the constant
     * hash code keeps this consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AgeFastingScreenShown
    }

    override fun hashCode(): Int = 933653827

    override fun toString(): String = "AgeFastingScreenShown"

    companion object {
        val instance = AgeFastingScreenShown("ageFastingScreenShown")
    }
}
