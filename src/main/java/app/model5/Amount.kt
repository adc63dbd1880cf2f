package app.model5

import app.units2.UnitSystem

/**
 * A quantity in one unit (a weight, a duration, a count, ...), with the unit system it was given in
 * where that matters.
 */
data class Amount(
    val value: Float,
    val unit: AmountUnit,
    val unitSystem: UnitSystem? = null,
) {

    /** Adds the value of [other]; the unit and unit system stay those of this amount. */
    operator fun plus(other: Amount): Amount = copy(value = value + other.value)

    operator fun minus(other: Amount): Amount = copy(value = value - other.value)

    operator fun compareTo(other: Amount): Int = value.compareTo(other.value)

    /** This amount times [factor] (e.g. a serving's value for [factor] servings), in the same unit. */
    fun scaledTo(factor: Float): Amount = copy(value = value * factor)

    enum class AmountUnit {
        Weight, Volume, Liquid, Length, Energy, Duration, Time, TimeHour,
        Time15m, Time30m, Time45m, Time60m, Time24h, Time48h,
        Piece, Portion, Quantity, IntegerQuantity, Slices, Spoon, TableSpoon, Cup, Bar, Unknown
    }

    companion object {
        val ZERO = Amount(0f, AmountUnit.Unknown)

        fun withValue(amount: Amount, value: Float): Amount = amount.copy(value = value)
    }
}
