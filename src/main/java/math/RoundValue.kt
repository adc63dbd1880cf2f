package math

import kotlin.math.roundToInt

/** Rounds to the nearest whole number, halves up: 2.5f gives 3. */
fun Float.roundValue(): Int = roundToInt()
