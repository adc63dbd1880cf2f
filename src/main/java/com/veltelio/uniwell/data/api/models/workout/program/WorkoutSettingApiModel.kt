/*
 * Holds a workout setting's display name and system name, both required strings read from JSON.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WorkoutSettingApiModel(
    @Json(name = "name") val name: String,
    @Json(name = "systemName") val systemName: String
)
