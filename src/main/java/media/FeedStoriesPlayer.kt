package media

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * The story feed's one video player, held for the feed's screen and released with its view: the player, the view
 * it draws in, the address of the video it plays and the listener added to it.
 */
class FeedStoriesPlayer {
    var exoPlayer: ExoPlayer? = null
    var playerView: PlayerView? = null
    var currentSource: String? = null
    val playerListener: Player.Listener = object : Player.Listener {}
}
