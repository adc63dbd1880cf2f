package Ps

import java.util.Random

/**
 * Base class for platform implementations of random number generator.
 */
abstract class AbstractPlatformRandom : RandomBase() {
    abstract fun nextRandom(): Random

    final override fun nextInt(): Int = nextRandom().nextInt()

    /**
     * Keeps the top bitCount bits, e.g. bitCount = 3 gives 0..7. The mask forces 0 when bitCount
     * is 0.
     */
    final override fun nextBits(bitCount: Int): Int =
        nextRandom().nextInt().ushr(32 - bitCount) and (-bitCount shr 31)
}
