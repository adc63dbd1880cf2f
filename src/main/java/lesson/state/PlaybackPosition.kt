/*
 * A playback position is either not set yet, or a current position with the total duration.
 */
package lesson.state

sealed class PlaybackPosition {
    object Unset : PlaybackPosition()

    data class Updated(
        val currentPosition: Long,
        val totalDuration: Long,
    ) : PlaybackPosition()
}
