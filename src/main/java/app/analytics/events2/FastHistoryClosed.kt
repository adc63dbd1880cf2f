/*
 * Analytics event with one shared instance, named fastHistoryClosed.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

class FastHistoryClosed(name: String) : Event(
    name
) {
    /**
     * Equality checks only the class and not the name, so every instance matches every other; the
     * constant hash code stays consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FastHistoryClosed
    }

    override fun hashCode(): Int = -1884596631

    override fun toString(): String = "FastHistoryClosed"

    companion object {
        val instance = FastHistoryClosed("fastHistoryClosed")
    }
}
