package com.fitness.app.presentation.player.model

/**
 * An exercise video as local paths: the short preview and the full video.
 */
data class VideoSource(
    val previewPath: String?,
    val videoPath: String?
)
