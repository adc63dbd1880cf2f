/*
 * Orders AnalyticsEvent by date when kind is 0 and PreparationStep by position otherwise.
 * compareValues places null before non-null, and the wrong element type throws ClassCastException.
 */
package app.research

import app.meal.PreparationStep
import research.model.AnalyticsEvent

class ResearchComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        return when (kind) {
            0 -> {
                val left = a as AnalyticsEvent
                val right = b as AnalyticsEvent
                compareValues(left.date, right.date)
            }
            else -> {
                val left = a as PreparationStep
                val right = b as PreparationStep
                compareValues(left.position, right.position)
            }
        }
    }
}
