/*
 * Builds a one-line summary on demand: snapshot name, its duration, the given elapsed
 * milliseconds, a fixed 0ms field, and its count.
 */
package app.core

internal class SnapshotSummaryLambda(
    private val snapshot: NodeCount,
    private val elapsedMs: Long,
) : Function0<Any> {
    override fun invoke(): Any {
        return buildString {
            append("=====")
            append(' ')
            append("${snapshot.name} - ${snapshot.durationMs}ms - ${elapsedMs}ms - 0ms - ")
            append("${snapshot.count}")
            append(" snapshots")
        }
    }
}
