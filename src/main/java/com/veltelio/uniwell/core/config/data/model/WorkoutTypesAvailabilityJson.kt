/*
 * Models a JSON wrapper whose single workoutTypesAvailability key holds eleven boolean flags, one
 * per workout category. Each flag is a non-null Boolean with no default value, so Moshi codegen
 * treats every flag as required.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkoutTypesAvailabilityJson(
    @Json(name = "workoutTypesAvailability")
    val workoutTypesAvailability: WorkoutTypesAvailabilityModel
) {
    @JsonClass(generateAdapter = true)
    data class WorkoutTypesAvailabilityModel(
        @Json(name = "hiit")
        val hiit: Boolean,
        @Json(name = "strength")
        val strength: Boolean,
        @Json(name = "calisthenics")
        val calisthenics: Boolean,
        @Json(name = "chairYoga")
        val chairYoga: Boolean,
        @Json(name = "forYoung")
        val forYoung: Boolean,
        @Json(name = "indoorWalking")
        val indoorWalking: Boolean,
        @Json(name = "forSeniors")
        val forSeniors: Boolean,
        @Json(name = "military")
        val military: Boolean,
        @Json(name = "noAlcohol")
        val noAlcohol: Boolean,
        @Json(name = "chairWorkout")
        val chairWorkout: Boolean,
        @Json(name = "taiChi")
        val taiChi: Boolean
    )
}
