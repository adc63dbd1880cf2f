package app.download.tracing

/**
 * Start and stop hooks called around a download.
 */
interface DownloadLifecycle {

    /**
     * Starts the trace.
     */
    fun start()

    /**
     * Stops the trace.
     */
    fun stop()
}
