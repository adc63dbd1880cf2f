/*
 * Turns a list of playing items into one prepared ExoPlayer queue that is left paused. Each delay
 * becomes a span of silence, and each audio item becomes a progressive source built from its URL.
 * Audio items with blank URLs are dropped, not kept as gaps. A listener copies playback state into
 * a state flow and logs player errors, and release has to come last, since a released player
 * cannot be reused.
 */
package player

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.SilenceMediaSource
import errors.logCrashlytics
import kotlinx.coroutines.flow.MutableStateFlow
import app.model2.PlayingItem

class ExercisePlaylistPlayer(private val context: Context) {
    private val playerState = MutableStateFlow(Player.STATE_IDLE)
    private var playlist: List<PlayingItem> = listOf()
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            playerState.value = playbackState
        }

        override fun onPlayerError(error: PlaybackException) {
            error.logCrashlytics()
        }
    }
    /**
     * The player is built on the main looper, so it is driven from the main thread; setting
     * playWhenReady to false keeps prepare from starting playback.
     */
    private val player: ExoPlayer = ExoPlayer.Builder(context)
        .setLooper(Looper.getMainLooper())
        .build()
        .apply {
            playWhenReady = false
            addListener(playerListener)
        }

    fun release() {
        player.removeListener(playerListener)
        player.release()
    }

    fun setPlaylist(list: List<PlayingItem>) {
        playlist = list
        if (playlist.isEmpty()) {
            if (player.isPlaying) player.stop()
        } else {
            player.stop()
            val playlistMediaSource = mutableListOf<MediaSource>()
            playlist.forEach {
                // SilenceMediaSource takes microseconds, so a 2000 ms delay becomes 2000000 µs of
                // silence.
                val mediaSource = when (it) {
                    is PlayingItem.Delay -> SilenceMediaSource(it.durationMillis * 1000)
                    is PlayingItem.Audio -> createMediaSource(it)
                }
                if (mediaSource != null) playlistMediaSource.add(mediaSource)
            }

            // Passing true resets the position to the start of the new queue instead of carrying
            // over the old one.
            player.setMediaSources(playlistMediaSource, true)
            player.prepare()
            player.playWhenReady = false
        }
    }
    private fun createMediaSource(item: PlayingItem.Audio): MediaSource? {
        if (item.url.isBlank()) return null
        val dataSourceFactory = DefaultDataSource.Factory(context)

        val uri = Uri.parse(item.url)

        val mediaItem = MediaItem.fromUri(uri)

        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
    }
}
