package app.ranges

/**
 * A closed range whose endpoints are compared with [lessThanOrEquals].
 *
 * @param T the type of endpoints defining the range (see [start] and [endInclusive]) and all values in the range.
 */
interface ComparableClosedRange<T : Comparable<T>> : ClosedRange<T> {
    /**
     * Implementations decide whether a is at most b.
     */
    fun lessThanOrEquals(a: T, b: T): Boolean
}
