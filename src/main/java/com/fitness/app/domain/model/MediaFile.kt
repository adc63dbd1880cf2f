package com.fitness.app.domain.model

/**
 * A remote media file (video, preview or audio) of the workout content, addressed by its URL.
 */
data class MediaFile(
    val url: String
)
