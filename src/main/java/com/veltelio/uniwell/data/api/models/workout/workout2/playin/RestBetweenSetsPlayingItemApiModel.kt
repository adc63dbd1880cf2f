/*
 * Declares the rest-between-sets item; it passes duration and media up to
 * WorkoutPlayingItemApiModel with the fixed type "REST_BETWEEN_SETS", and hasCountdown falls back
 * to false when omitted.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.playin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RestBetweenSetsPlayingItemApiModel(
    @Json(name = "duration") durationSec: Int,
    @Json(name = "media") media: Map<String, String>?,
    @Json(name = "id") val id: Int,
    @Json(name = "title") val name: String,
    @Json(name = "hasCountdown") val hasCountdown: Boolean = false
) : WorkoutPlayingItemApiModel(type = "REST_BETWEEN_SETS", durationSec, media) {
}
