/*
 * Exercise step of a workout's playing sequence, read from JSON; duration and media go to
 * WorkoutPlayingItemApiModel with type "EXERCISE", and the exercise details stay here.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.playin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.uniwell.data.api.models.workout.SetUnits
import com.veltelio.uniwell.data.api.models.base.CategoryApiModel

/**
 * Only reps has a default, so a missing "reps" key yields 0.
 */
@JsonClass(generateAdapter = true)
class ExercisePlayingItemApiModel(
    @Json(name = "duration") durationSec: Int,
    @Json(name = "media") media: Map<String, String>?,
    @Json(name = "setUnits") val setUnits: SetUnits,
    @Json(name = "name") val name: String,
    @Json(name = "dark") val isDark: Boolean,
    @Json(name = "category") val category: CategoryApiModel,
    @Json(name = "id") val id: Int,
    @Json(name = "description") val description: List<String>,
    @Json(name = "reps") val reps: Int = 0,
) : WorkoutPlayingItemApiModel(
    type = "EXERCISE",
    durationSec = durationSec,
    media = media,
)
