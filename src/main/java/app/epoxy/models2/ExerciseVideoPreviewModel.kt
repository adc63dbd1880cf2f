/*
 * Plays an exercise video preview inside a list row using a shared player and a coroutine scope
 * that the model's builder passes in. A full bind attaches the player to the view and starts
 * loading and playback. A rebind against the previous model reattaches the player but reloads the
 * media only when the URL or title changed. Without a player or scope, nothing is loaded.
 */
package app.epoxy.models2

import app.R
import app.epoxy.ViewBindingHolder
import app.ui.binding.VideoPlayerBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import player.ExerciseVideoPlayer
import video.preview.VideoPreview

@EpoxyModelClass
abstract class ExerciseVideoPreviewModel : EpoxyModelWithHolder<ExerciseVideoPreviewModel.ExerciseVideoPreviewHolder>() {
    override fun getDefaultLayout(): Int = R.layout.exercise_video_preview

    @EpoxyAttribute var player: ExerciseVideoPlayer? = null
    @EpoxyAttribute var coroutineScope: CoroutineScope? = null
    @EpoxyAttribute var videoUrl: String = ""
    @EpoxyAttribute var videoTitle: String = ""

    class ExerciseVideoPreviewHolder : ViewBindingHolder<VideoPlayerBinding>(VideoPlayerBinding::bind)

    override fun bind(holder: ExerciseVideoPreviewHolder) {
        with(holder) {
            // With no player, the view is left without one and nothing is loaded.
            player?.let { videoPlayer ->
                binding.playerView.player = videoPlayer.player2
                // loadMediaSource runs inside the coroutine; play is called only after loading
                // returns, in that same coroutine.
                coroutineScope?.launch {
                    videoPlayer.loadMediaSource(VideoPreview(videoUrl, videoTitle), null)
                    videoPlayer.player2.play()
                }
            }
        }
    }

    override fun bind(holder: ExerciseVideoPreviewHolder, previouslyBoundModel: EpoxyModel<*>) {
        // The cast requires the previously bound model to be this same class; any other type
        // throws.
        val previousVideo = previouslyBoundModel as ExerciseVideoPreviewModel
        with(holder) {
            player?.let { videoPlayer ->
                binding.playerView.player = videoPlayer.player2
            }
            // Reload the media only when the video changed
            if (previousVideo.videoUrl != videoUrl || previousVideo.videoTitle != videoTitle) {
                coroutineScope?.launch {
                    player?.loadMediaSource(VideoPreview(videoUrl, videoTitle), null)
                    // playWhenReady starts playback once the reloaded media is ready, matching the
                    // play call used on a full bind.
                    player?.player2?.playWhenReady = true
                }
            }
        }
    }
}
