/*
 * Holds a quiz as a required, non-null list of questions, each parsed as a
 * WorkoutProgramQuestionApiModel.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WorkoutProgramQuizApiModel(
    @Json(name = "questions")
    val questions: List<WorkoutProgramQuestionApiModel>,
)
