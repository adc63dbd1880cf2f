/*
 * Sealed base type holding a duration in seconds and an optional string-to-string media map.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.playin

import com.squareup.moshi.Json

sealed class WorkoutPlayingItemApiModel(
    @Json(name = "type")
    type: String,
    @Json(name = "duration")
    val durationSec: Int,
    @Json(name = "media")
    val media: Map<String, String>?
)
