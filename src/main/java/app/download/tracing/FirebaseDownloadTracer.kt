package app.download.tracing

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.util.concurrent.ConcurrentHashMap

/**
 * A provider for Firebase traces, managing trace instances and their lifecycle.
 */
class FirebaseDownloadTracer : TraceProvider {

    val traces = ConcurrentHashMap<String, Trace>()

    override fun start() {
        // A running trace is stopped first, so at most one "Downloader" trace is live.
        traces["Downloader"]?.let { existingTrace ->
            existingTrace.stop()
            traces.remove("Downloader")
        }
        // Create and start a new trace
        val newTrace = FirebasePerformance.getInstance().newTrace("Downloader")
        newTrace.start()
        traces["Downloader"] = newTrace
    }

    /**
     * Calling stop with no active trace does nothing.
     */
    override fun stop() {
        traces["Downloader"]?.stop() // Stop the trace
        traces.remove("Downloader") // Remove the trace from the map
    }
}
