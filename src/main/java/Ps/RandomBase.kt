/*
 * Draws uniform random Ints from a bit source: subclasses supply nextBits, and nextInt(from,
 * until) builds bounded values from it. The Default companion forwards every call to one
 * Implementation chosen once by SDK version, and serializes as a proxy that resolves back to
 * Default.
 */
package Ps

import kotlin.internal.jdk8.JDK8PlatformImplementations
import kotlin.random.jdk8.PlatformThreadLocalRandom
import java.io.Serializable

/**
 * Base class for Random implementations.
 */
abstract class RandomBase {
    abstract fun nextBits(bitCount: Int): Int

    open fun nextInt(): Int = nextBits(32)

    open fun nextInt(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }

        val n = until - from
        // A span above Int.MAX_VALUE wraps to zero or below, so full Ints are drawn until one
        // lands in range; a span of exactly 2^31 stays MIN_VALUE and goes to the power-of-two
        // branch.
        if (n <= 0 && n != Int.MIN_VALUE) {
            while (true) {
                val nextValue = nextInt()
                if (nextValue in from until until) {
                    return nextValue
                }
            }
        }
        // For a power-of-two span the low bits are already uniform: n = 8 gives 31 -
        // numberOfLeadingZeros(8) = 3 bits, so values 0..7.
        return if ((-n and n) == n) {
            val bitCount = Integer.numberOfLeadingZeros(n).inv() + 32
            val nextValue = nextBits(bitCount)
            from + nextValue
        } else {
            while (true) {
                val nextValue = nextInt().ushr(1)
                val remainder = nextValue % n
                // Rejects draws from the last incomplete block of n, where this sum overflows, so
                // each remainder stays equally likely.
                if (nextValue - remainder + (n - 1) >= 0) {
                    return from + remainder
                }
            }
        }
    }

    /** Default random number generator. */
    companion object Default : RandomBase(), Serializable {
        // The thread-local fallback is used when a known SDK version is below 34.
        @JvmField
        val Implementation: AbstractPlatformRandom =
            JDK8PlatformImplementations.ReflectSdkVersion.sdkVersion.let { if (it != null && it < 34) PlatformRandom() else PlatformThreadLocalRandom() }

        override fun nextBits(bitCount: Int): Int = Implementation.nextBits(bitCount)
        override fun nextInt(): Int = Implementation.nextInt()
        override fun nextInt(from: Int, until: Int): Int = Implementation.nextInt(from, until)

        private fun writeReplace(): Any = SerialProxy

        // Serialized stand-in that resolves back to the default generator.
        object SerialProxy : Serializable {
            private fun readResolve(): Any = RandomBase
        }
    }
}
