/*
 * Rest step between round exercises, typed "REST_BETWEEN_ROUND_EXERCISE"; the JSON "title" key
 * fills name, and hasCountdown is false when its key is absent.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.playin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RestBetweenRoundExercisePlayingItemApiModel(
    @Json(name = "duration") durationSec: Int,
    @Json(name = "media") media: Map<String, String>?,
    @Json(name = "id") val id: Int,
    @Json(name = "title") val name: String,
    @Json(name = "hasCountdown") val hasCountdown: Boolean = false,
) : WorkoutPlayingItemApiModel(
    type = "REST_BETWEEN_ROUND_EXERCISE",
    durationSec = durationSec,
    media = media,
)
