package player

import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import kotlin.jvm.internal.Ref

@UnstableApi
class ConcatenatedVideoListener(
    private val segmentCount: Ref.IntRef,
    private val player: ExerciseVideoPlayer
) : Player.Listener {
    // Once the main video is reached, drop the start video segments and loop the main video
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        // The segments fill indices 0 to segmentCount - 1, so reaching this index means the main
        // video has started.
        if (newPosition.mediaItemIndex == segmentCount.element) {
            val p = player.player2
            // Removed first so it runs once and the index shift below does not trigger it again.
            p.removeListener(this)
            player.concatenatedListener = null
            // Removing the earlier items leaves only the main video, which REPEAT_MODE_ALL then
            // loops.
            p.removeMediaItems(0, segmentCount.element)
            p.repeatMode = Player.REPEAT_MODE_ALL
        }
    }
}
