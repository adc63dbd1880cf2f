/*
 * A closed float range in which every empty range equals every other, with hashCode agreeing with
 * that equality.
 */
package app.ranges

class FloatClosedRange(override val start: Float, override val endInclusive: Float) : ComparableClosedRange<Float> {

    override fun lessThanOrEquals(a: Float, b: Float): Boolean = a <= b

    override fun equals(other: Any?): Boolean =
        other is FloatClosedRange &&
                (isEmpty() && other.isEmpty() ||
                        start == other.start && endInclusive == other.endInclusive)

    /**
     * All empty ranges hash to -1, matching equals treating them as equal.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    /**
     * Written as a negated <=, so a NaN endpoint makes the range empty.
     */
    override fun isEmpty(): Boolean = !(start <= endInclusive)

    override fun toString(): String = "$start..$endInclusive"
}
