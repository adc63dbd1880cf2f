/*
 * Describes an extra block of sets. It holds a duration in seconds under the JSON key duration, a
 * set count and a list of WorkoutPlayingItemApiModel content, and all three are required.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.additional

import com.veltelio.uniwell.data.api.models.workout.workout2.playin.WorkoutPlayingItemApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WorkoutAdditionalSetApiModel(
    @Json(name = "duration")
    val durationSec: Int,
    @Json(name = "sets")
    val sets: Int,
    @Json(name = "content")
    val content: List<WorkoutPlayingItemApiModel>,
)
