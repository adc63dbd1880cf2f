package app.research

import research.model.AnalyticsEvent

class ByKeyComparator<T> : Comparator<Any> {
    /**
     * Compares two objects using their keys.
     */
    override fun compare(a: Any, b: Any): Int {
        // T is unused; both arguments must be AnalyticsEvent and are ordered by date.
        return compareValues((a as AnalyticsEvent).date, (b as AnalyticsEvent).date)
    }
}
