/*
 * Builds one of two log strings from a single number: kind 0 gives a processing-latency skip
 * message, and any other kind gives an event-size message.
 */
package app.core

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class LatencyOrSizeLog(val value: Long, val kind: Int) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String =
        when (kind) {
            0 -> "Skipping snapshot processing since processing latency ($value) > (500)"
            else -> "Adding event. size=$value"
        }
}
