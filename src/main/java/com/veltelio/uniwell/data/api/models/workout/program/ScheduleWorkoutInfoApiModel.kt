/*
 * Holds a scheduled workout's name and its PropertyApiModel list, both of which must be present
 * and non-null in the JSON.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.veltelio.uniwell.data.api.models.profile.PropertyApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ScheduleWorkoutInfoApiModel (
    @Json(name = "name") val name: String,
    @Json(name = "properties") val properties: List<PropertyApiModel>
)
