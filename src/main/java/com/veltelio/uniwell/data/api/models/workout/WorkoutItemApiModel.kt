/*
 * Declares the workout item shapes the API payload can hold: a single exercise block with reps and
 * rest settings, a group of such blocks that share a set count, and a placeholder with no fields.
 */
package com.veltelio.uniwell.data.api.models.workout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.uniwell.data.api.models.workout.exercise.ExerciseApiModel
import com.veltelio.uniwell.data.api.models.workout.exercise.RestApiModel

/**
 * The type argument is a plain constructor parameter rather than a property, so no subclass
 * exposes it. Each subclass passes its own fixed label.
 */
sealed class WorkoutItemApiModel(
    @Json(name = "type")
    type: String,
) {

    @JsonClass(generateAdapter = true)
    data class ExerciseSet(
        @Json(name = "calculationId") val calculationId: String,
        @Json(name = "duration") val duration: Int,
        @Json(name = "position") val position: Int,
        @Json(name = "reps") val reps: Int,
        @Json(name = "sets") val sets: Int,
        @Json(name = "rest") val rest: Map<String, RestApiModel>,
        @Json(name = "exercise") val exercise: ExerciseApiModel,
    ) : WorkoutItemApiModel(type = "EXERCISE_SET")

    @JsonClass(generateAdapter = true)
    data class SuperSet(
        @Json(name = "calculationId") val calculationId: String,
        @Json(name = "duration") val duration: Int,
        @Json(name = "position") val position: Int,
        @Json(name = "sets") val sets: Int,
        @Json(name = "items") val items: List<ExerciseSet>,
    ) : WorkoutItemApiModel(type = "SUPER_SET")

    object EmptyItem : WorkoutItemApiModel(type = "")
}
