/*
 * Describes the JSON of a program's workouts grouped by date. The object holds a required
 * workoutDates list, and each entry carries a date string, an element id read from the key "id",
 * and a list of workouts.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.uniwell.data.api.models.workout.WorkoutApiModel

@JsonClass(generateAdapter = true)
class WorkoutProgramWorkoutsApiModel(
    @Json(name = "workoutDates") val workoutDates: List<Dates>
) {
    @JsonClass(generateAdapter = true)
    class Dates(
            @Json(name = "date") val date: String,
            @Json(name = "id") val workoutProgramElementId: String,
            @Json(name = "workouts") val workouts: List<WorkoutApiModel>,
    )
}
