package app.core

/**
 * Formats a failed snapshot result's exception message with its timestamp in milliseconds.
 */
internal class SnapshotErrorMessage(private val result: Result<ReplayEvent?>, private val timestamp: Long): () -> Any {
    override fun invoke(): Any {
        return "snapshot ${result.exceptionOrNull()?.message} @ ${timestamp} ms"
    }
}
