/*
 * Describes a set entry: a repeat count and a flat list of playing items, with type "SET" and the
 * shared calculation id and duration passed to WorkoutContentApiModel.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.workout.workout2.playin.WorkoutPlayingItemApiModel

@JsonClass(generateAdapter = true)
class WorkoutSetApiModel(
    @Json(name = "calculationId") calculationId: String,
    @Json(name = "duration") durationSec: Int,
    @Json(name = "sets") val sets: Int,
    @Json(name = "content") val content: List<WorkoutPlayingItemApiModel>,
) : WorkoutContentApiModel(type = "SET", calculationId = calculationId, durationSec = durationSec)
