package Ps

import java.util.Random

/**
 * Random number generator backed by a thread-local [Random].
 */
class PlatformRandom : AbstractPlatformRandom() {

    /**
     * Each thread gets its own Random, created the first time that thread uses it.
     */
    private val rnd = RandomHolder()

    override fun nextRandom(): Random = rnd.get()

    private class RandomHolder : ThreadLocal<Random>() {

        override fun initialValue(): Random = Random()
    }
}
