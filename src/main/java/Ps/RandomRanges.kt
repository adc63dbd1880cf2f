package Ps

import kotlin.ranges.IntRange

/** Returns a random Int number within the specified int range [IntRange]. */
fun RandomBase.Default.nextInt(range: IntRange): Int {
    if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: ${range.first}..${range.last}")

    val jdkRandom = RandomBase.Implementation
    // The inclusive last becomes exclusive by adding 1. At Int.MAX_VALUE the range is shifted down
    // by one instead, and the full Int range uses nextInt().
    return if (range.last < Int.MAX_VALUE) jdkRandom.nextInt(range.first, range.last + 1)
    else if (range.first > Int.MIN_VALUE) jdkRandom.nextInt(range.first - 1, range.last) + 1
    else jdkRandom.nextInt()
}
