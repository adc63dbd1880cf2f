/*
 * Analytics event with one shared instance, named errorEndFastEarlierShown.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

class ErrorEndFastEarlierShown(name: String) : Event(
    name
) {
    /**
     * Equality ignores the name and checks only the class; together with the constant hash code,
     * all instances behave as one value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ErrorEndFastEarlierShown
    }

    override fun hashCode(): Int = -473471461

    override fun toString(): String = "ErrorEndFastEarlierShown"

    companion object {
        val instance = ErrorEndFastEarlierShown("errorEndFastEarlierShown")
    }
}
