/*
 * Plays exercise videos on one shared ExoPlayer, either as a single exercise (an optional start
 * clip and then a main video that loops) or as a round of videos that loop in turn. play launches
 * loadMediaSource on the scope. loadMediaSource resets the player, clears the state of the
 * previous mode (the media id callback, playlistItems and any concatenated listener) and queues
 * either the main video alone or, through playConcatenatedVideo, the start segments first. A
 * ConcatenatedVideoListener shares the segment count through an IntRef; once playback reaches the
 * main video, it removes the start segments and switches to looping. release cancels pending loads
 * and frees the player, so it has to be the last call.
 */
package player

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ClippingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.fitness.app.presentation.player.VideoPlayerController
import com.fitness.app.presentation.player.model.VideoItem
import com.fitness.app.presentation.player.model.VideoSource
import com.veltelio.uniwell.core.common.domain.exceptions.ImportantException
import com.veltelio.uniwell.presentation.exceptions.MainVideoNotExistException
import errors.logCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.model2.PlayingItem
import video.preview.VideoPreview
import app.provider3.Providers
import java.io.File
import kotlin.jvm.internal.Ref

@OptIn(UnstableApi::class)
@SuppressLint("UnsafeOptInUsageError")
class ExerciseVideoPlayer(val context: Context, val dispatcherProvider: Providers) : VideoPlayerController {

    /**
     * Kept so that a failed duration lookup can log whether the previously played files still
     * exist.
     */
    private var currentVideo: VideoPreview? = null
    /**
     * Set by playVideoSet and cleared by each load, so transitions within a single exercise report
     * nothing.
     */
    var mediaIdListener: ((String) -> Unit)? = null
    var playlistItems: ArrayList<*>? = null
    /**
     * Held so that the next load can detach it; ConcatenatedVideoListener also sets it to null
     * once it has fired.
     */
    var concatenatedListener: ConcatenatedVideoListener? = null

    private val playerListener = object : Player.Listener {

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            mediaItem?.run {
                mediaIdListener?.invoke(mediaId)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            error.logCrashlytics()
        }
    }

    /**
     * Public so that ConcatenatedVideoListener can remove start segments and change the repeat
     * mode on it.
     */
    val player2 = ExoPlayer.Builder(context)
        .setLooper(Looper.getMainLooper())
        .build()
        .apply {
            playWhenReady = false
            addListener(playerListener)
        }

    /** Loads started by [play] run on the main thread and end with [release]. */
    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.foodNutrition)

    override var playWhenReady: Boolean
        get() = player2.playWhenReady
        set(value) {
            player2.playWhenReady = value
        }

    /** An exercise's preview, then its main video in a loop; nothing plays without a main video. */
    override fun play(source: VideoSource) {
        val mainVideo = source.videoPath ?: return
        // A null previewPath becomes blank, so loadMediaSource goes straight to the looping main
        // video.
        scope.launch { loadMediaSource(VideoPreview(source.previewPath.orEmpty(), mainVideo), null) }
    }

    /** A round's videos in turn, looping; each change reports the playing video's place in [videos]. */
    override fun playVideoSet(videos: List<VideoItem>, onPositionChanged: (Int) -> Unit) {
        // Stopping and clearing first makes the new set replace whatever was queued, not append to
        // it.
        player2.stop()
        player2.clearMediaItems()
        player2.repeatMode = Player.REPEAT_MODE_ALL
        player2.setMediaItems(videos.map { MediaItem.Builder().setMediaId(it.id).setUri(it.url).build() })
        // indexOfFirst maps the reported id back to a position; an id missing from videos reports
        // -1, and with duplicate ids the first match wins.
        mediaIdListener = { id -> onPositionChanged(videos.indexOfFirst { it.id == id }) }
        player2.prepare()
        player2.play()
    }

    private fun createMediaSource2(url: String): ProgressiveMediaSource {

        val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context)

        val uri = Uri.parse(url)

        val mediaItem = MediaItem.fromUri(uri)

        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
    }

    /**
     * Resets the player, queues the given exercise and starts it. seekTimeMs, when given, is
     * filled with repeats of the start video before the main video. Returns the shared player, not
     * a new one.
     */
    suspend fun loadMediaSource(video: VideoPreview, seekTimeMs: Int?): ExoPlayer {
        val file = File(video.mainVideo)
        if (!file.exists()) Logger.e(MainVideoNotExistException("Main video file does not exist", null))

        // Both callbacks are cleared first so that events from the outgoing queue are not reported
        // against the new one.
        mediaIdListener = null
        playlistItems = null

        player2.playWhenReady = false
        player2.stop()
        player2.clearMediaItems()

        // An earlier concatenated listener left attached would react to this load's
        // discontinuities with a stale segment count.
        concatenatedListener?.let {
            player2.removeListener(it)
        }
        concatenatedListener = null

        if (video.startVideo.isNotBlank()) {
            playConcatenatedVideo(video, seekTimeMs)
        } else {
            // Without a start video, the main video loops from its beginning and seekTimeMs is
            // ignored.
            player2.repeatMode = Player.REPEAT_MODE_ALL

            val mediaSource = createMediaSource2(video.mainVideo)
            player2.setMediaSources(listOf(mediaSource), true)
            player2.prepare()
            player2.play()
        }

        // Set only after queueing, so if the duration lookup throws, currentVideo still names the
        // previous video, which is what the error log reports.
        currentVideo = video
        return player2
    }

    /**
     * Queues start-video segments ahead of the main video and counts them in segmentCount. The
     * listener uses that count both as the main video's index and as the number of items to
     * remove.
     */
    private suspend fun playConcatenatedVideo(video: VideoPreview, seekTimeMs: Int?) {
        // Repeat is off while the start segments play, so the queue runs on to the main video
        // instead of returning to the first segment.
        player2.repeatMode = Player.REPEAT_MODE_OFF

        val segmentCount = Ref.IntRef()

        val startVideoMediaSource = createMediaSource2(video.startVideo)
        seekTimeMs?.let {
            // The duration lookup runs on trackingProvider; a failure is logged with the state of
            // the last video's files and rethrown, which aborts the load.
            val startVideoDuration = try {
                withContext(dispatcherProvider.trackingProvider) {
                    PlayingItem.getDuration(video.startVideo)
                }
            } catch (e: Exception) {
                val startFile = currentVideo?.startVideo?.let { File(it) }
                val mainFile = currentVideo?.mainVideo?.let { File(it) }
                Logger.e(
                    ImportantException(
                        "Last played start video ${startFile?.name} is exist ${startFile?.exists()}, " +
                                "main video ${mainFile?.name} is exist ${mainFile?.exists()}",
                        e
                    )
                )
                throw e
            }

            val mediaTime = it * 1000L

            // A zero duration would make the division below throw, so the start video is queued
            // once instead.
            if (startVideoDuration == 0L) {
                player2.addMediaSource(startVideoMediaSource)
                segmentCount.element += 1
            } else {
                // Fill the requested time with whole loops of the start video plus a clipped remainder
                val loops = (mediaTime / startVideoDuration).toInt()
                // For example, a mediaTime of 25000 against a startVideoDuration of 10000 gives 2
                // whole loops and a clipped remainder of 5000, so segmentCount becomes 3 and the
                // main video sits at index 3.
                repeat(loops) {
                    player2.addMediaSource(startVideoMediaSource)
                }
                segmentCount.element += loops

                val remainingDuration = mediaTime % startVideoDuration

                // An exact multiple, such as 20000 over 10000, leaves no remainder, so only the
                // two whole loops are queued.
                if (remainingDuration > 0) {
                    val clipping = ClippingMediaSource.Builder(startVideoMediaSource)
                        .setEndPositionUs(remainingDuration * 1000)
                        .setRelativeToDefaultPosition(true)
                        .build()
                    player2.addMediaSource(clipping)
                    segmentCount.element += 1
                }
            }
        } ?: run {
            // Without a seek time, the start video plays once before the main video.
            player2.addMediaSource(startVideoMediaSource)
            segmentCount.element += 1
        }

        val mainVideoMediaSource = createMediaSource2(video.mainVideo)
        player2.addMediaSource(mainVideoMediaSource)

        // With no start segments queued the listener has nothing to wait for, so the main video
        // loops right away.
        if (segmentCount.element == 0) {
            player2.repeatMode = Player.REPEAT_MODE_ALL
        }

        val listener = ConcatenatedVideoListener(segmentCount, this)
        // The listener is attached before prepare so that it sees the first move into the main
        // video.
        player2.addListener(listener)

        concatenatedListener = listener

        player2.prepare()
        player2.play()
    }

    /** Frees the player; the owner calls this when its view goes away. */
    override fun release() {
        // Cancelling the scope first means a load suspended in its duration lookup ends instead of
        // going on to queue items on a released player.
        scope.cancel()
        player2.release()
    }
}
