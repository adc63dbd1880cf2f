/*
 * Sealed base holding the calculation id and duration in seconds that workout content subclasses
 * pass up.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.content

import com.squareup.moshi.Json

sealed class WorkoutContentApiModel(
    @Json(name = "type") type: String,
    @Json(name = "calculationId") val calculationId: String,
    @Json(name = "duration") val durationSec: Int,
)
