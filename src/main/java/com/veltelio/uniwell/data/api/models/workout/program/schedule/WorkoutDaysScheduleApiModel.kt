/*
 * Holds an optional current schedule and an optional suggested schedule, and either may be null.
 */
package com.veltelio.uniwell.data.api.models.workout.program.schedule

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WorkoutDaysScheduleApiModel(
    @Json(name = "schedule") val schedule: WorkoutDaysApiModel?,
    @Json(name = "suggestedSchedule") val suggestedSchedule: WorkoutDaysApiModel?
)
