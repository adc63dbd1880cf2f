package app.download.tracing

/**
 * Interface for providing traces that can be started and stopped.
 */
interface TraceProvider: DownloadLifecycle
