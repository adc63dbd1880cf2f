/*
 * Holds one answer option for a workout program: a title, an optional description, a selection
 * flag, and a setting stored under the JSON key property.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WorkoutProgramAnswerOptionsApiModel(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "isSelected") val isSelected: Boolean,
    @Json(name = "property") val setting: WorkoutSettingApiModel
)
