/*
 * Wraps an optional workout. The null default lets the key be absent or null.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutWithSwapApiModel(
    @Json(name = "workout")
    val workout: Workout2ApiModel? = null,
)
