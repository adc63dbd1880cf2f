/*
 * Builds the log line for a finished snapshot; for example, 12 gives "snapshot complete (12 ms)".
 */
package app.core

internal class SnapshotCompleteMessage(private val durationMs: Long) : () -> String {
    override fun invoke(): String = buildString(256) {
        append("snapshot complete (").append(durationMs).append(" ms)")
    }
}
