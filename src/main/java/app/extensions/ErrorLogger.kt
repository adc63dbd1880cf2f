/*
 * Small helpers for logging a throwable through Timber, picking a random list element or null when
 * the list is empty, and formatting floats with trailing decimals trimmed.
 */
package app.extensions

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.random.Random
import timber.log.Timber

fun Throwable.logError() {
    Timber.e(this, "Error: ${this.message}")
}

fun <T> List<T>.randomElementOrNull(): T? {
    if (isEmpty()) return null
    val randomIndex = Random.nextInt(size)
    return elementAt(randomIndex)
}

fun Float?.formatTwoDecimals(): String? =
    this?.formatDecimal(2)

// Rounds half-up to [decimals] places; prints no or one fraction digit when that is exact.
fun Float.formatDecimal(decimals: Int): String {
    val scale = BigDecimal.TEN.pow(decimals)
    // Building from toString() keeps the float's printed digits. For example, 2.456 with decimals
    // 2 becomes 245.6, which rounds to 246 and divides back to 2.46.
    val roundedDown = BigDecimal(toString()).times(scale).setScale(0, RoundingMode.HALF_UP).divide(scale)

    return when {
        roundedDown.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0 -> {
            // A whole value such as 2.00 prints as 2.
            roundedDown.setScale(0).toString()
        }

        (roundedDown * BigDecimal.TEN).remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0 -> {
            roundedDown.setScale(1, RoundingMode.HALF_UP).toString()
        }

        else -> roundedDown.setScale(decimals, RoundingMode.HALF_UP).toString()
    }
}
