/*
 * Describes a recommended workout program as read from JSON: a workout count with body-part text,
 * program type info, media links and goal text. The nested Workouts and Media types each have
 * their own adapter.
 */
package com.veltelio.uniwell.data.api.models.workout.program.best_fit

import com.veltelio.uniwell.data.api.models.workout.program.ProgramTypeInfoApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BestFitWorkoutProgramApiModel(
    @Json(name = "workouts") val workouts: Workouts,
    @Json(name = "workoutProgramType") val programTypeInfo: ProgramTypeInfoApiModel,
    @Json(name = "media") val media: Media,
    @Json(name = "goalText") val goalText: String
) {
    @JsonClass(generateAdapter = true)
    class Workouts(
        @Json(name = "totalAmount") val totalAmount: Int,
        @Json(name = "bodyPartText") val bodyPartText: String
    )

    /**
     * trainerPhoto is the only field with a default, so it may be absent from the JSON and then
     * stays null.
     */
    @JsonClass(generateAdapter = true)
    class Media(
        @Json(name = "videoPreview") val videoPreview: String,
        @Json(name = "videoPreviewImage") val videoPreviewImage: String,
        @Json(name = "workoutsBlockImage") val workoutsBlockImage: String,
        @Json(name = "trainerPhoto") val trainerPhotoUrl: String? = null
    )
}
