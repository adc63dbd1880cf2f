package app.core

import app.serial.SessionInitializer

// A class representing the message generation logic for processing latency
class LatencyMessageFunction(private val latencyMs: Long) : kotlin.jvm.internal.Lambda<Any>(0), () -> Any {
    /**
     * Builds a message like "Processing latency: 250 ms" for latencyMs 250.
     */
    override fun invoke(): Any {
        val sb = StringBuilder()
        sb.append("Processing latency: ")
        return SessionInitializer.appendLongAndString(latencyMs, " ms", sb)
    }
}
