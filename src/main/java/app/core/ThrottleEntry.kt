/*
 * Tracks one key with a timestamp that starts at 0 and a count that starts at 1.
 */
package app.core

internal class ThrottleEntry(
    val key: String,
) {
    var timestamp: Long = 0L
    var count: Int = 1
}
