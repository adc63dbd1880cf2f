/*
 * Analytics event with one shared instance, named fastDeleted.
 */
package app.analytics.events2

import com.veltelio.uniwell.analytics.event.Event

class FastDeleted(name: String) : Event(
    name
) {
    /**
     * Compares only by class, so any two instances are equal, consistent with the fixed hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FastDeleted
    }

    override fun hashCode(): Int = -365560286

    override fun toString(): String = "FastDeleted"

    companion object {
        val instance = FastDeleted("fastDeleted")
    }
}
