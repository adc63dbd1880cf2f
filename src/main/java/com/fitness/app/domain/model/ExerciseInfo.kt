package com.fitness.app.domain.model

/**
 * What the player shows and says for one exercise: its text and the media files it plays.
 */
data class ExerciseInfo(
    val id: String,
    val description: String,
    val previewFile: MediaFile?,
    val videoFile: MediaFile?,
    val titleAudio: MediaFile?,
    val detailsAudio: MediaFile?,
    val introAudio: MediaFile?
)
