package com.fitness.app.presentation.player.model

/**
 * One video of a set played in turn; url is empty when the video has none.
 */
data class VideoItem(
    val id: String,
    val url: String
)
