package Ok

import kotlin.math.roundToInt

/**
 * The part of a weight after the decimal point, to one decimal (70.3 gives 0.3); the weight
 * inputs keep it when the whole part is typed and compare it with the typed tenths digit.
 */
fun getTenthsFraction(value: Float): Float = ((value - value.toInt()) * 10).roundToInt() / 10f
