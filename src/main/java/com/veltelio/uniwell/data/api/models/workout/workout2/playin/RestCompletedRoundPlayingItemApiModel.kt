/*
 * Declares the rest item shown after a completed round; it hands duration and media to
 * WorkoutPlayingItemApiModel with type "REST_COMPLETED_ROUND", defaulting hasCountdown to false.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.playin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RestCompletedRoundPlayingItemApiModel(
    @Json(name = "duration") durationSec: Int,
    @Json(name = "media") media: Map<String, String>?,
    @Json(name = "id") val id: Int,
    @Json(name = "title") val name: String,
    @Json(name = "hasCountdown") val hasCountdown: Boolean = false
) : WorkoutPlayingItemApiModel(type = "REST_COMPLETED_ROUND", durationSec, media) {
}
