// Stand-in: Firebase Performance Monitoring (not served by Maven Central): a named timer.
package com.google.firebase.perf.metrics

class Trace(val name: String) {

    var startNanos: Long = 0L
        private set
    var durationNanos: Long = 0L
        private set

    fun start() {
        startNanos = System.nanoTime()
        durationNanos = 0L
    }

    fun stop() {
        if (startNanos != 0L) durationNanos = System.nanoTime() - startNanos
    }
}
