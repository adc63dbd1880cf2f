package app.model3

/**
 * One value or a min..max range of T (the nutrition goals hold Amounts).
 */
sealed class ValueRange<T> {

    data class Single<T>(val value: T) : ValueRange<T>()

    data class Range<T>(val min: T, val max: T) : ValueRange<T>()
}
