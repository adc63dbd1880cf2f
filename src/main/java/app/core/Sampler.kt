/*
 * Makes a repeatable sampling decision for each session from the digits of its ID and caches each
 * result.
 */
package app.core

import kotlin.math.abs

internal class Sampler(sampleRate: Number) {
    private val sampleRate: Double = sampleRate.toDouble()

    private val cache = mutableMapOf<Long, Boolean>()

    fun shouldSample(sessionId: Long): Boolean {
        if (cache.containsKey(sessionId)) {
            return cache[sessionId]!!
        }
        val hashCode =
            sessionId.toString().fold(0L) { hashCode, c -> c.code + ((hashCode shl 5) - hashCode) }
        // ID 12 hashes to 1569, giving (69 * 31) % 100 = 39, so it is sampled only when sampleRate
        // exceeds 0.39.
        val mod = (abs(hashCode % 100) * 31) % 100
        return (mod / 100.0).let { cutoff -> cutoff < sampleRate }
            .also { shouldSample -> cache[sessionId] = shouldSample }
    }
}
