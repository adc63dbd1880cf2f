package com.fitness.app.presentation.player

import com.fitness.app.presentation.player.model.VideoItem
import com.fitness.app.presentation.player.model.VideoSource

/**
 * Plays the workout's exercise videos: one source, or a set in turn reporting the playing position.
 */
interface VideoPlayerController {
    var playWhenReady: Boolean

    fun play(source: VideoSource)

    fun playVideoSet(videos: List<VideoItem>, onPositionChanged: (Int) -> Unit)

    fun release()
}
