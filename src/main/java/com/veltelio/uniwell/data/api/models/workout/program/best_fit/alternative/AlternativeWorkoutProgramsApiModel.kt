/*
 * Describes a response holding three workout programs, each with an id, descriptive data, preview
 * media and analytics metadata, as nested classes read and written through Moshi. Every property
 * is non-null with no default, so the adapters for these classes reject JSON that lacks a key or
 * holds null.
 */
package com.veltelio.uniwell.data.api.models.workout.program.best_fit.alternative

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi resolves each annotated class to the adapter named after it, with nested names joined by
 * underscores and the suffix JsonAdapter, so renaming or moving a class must be matched in its
 * adapter.
 */
@JsonClass(generateAdapter = true)
class AlternativeWorkoutProgramsApiModel(
    @Json(name = "bestFitProgram") val bestFitProgram: AlternativeWorkoutProgramApiModel,
    @Json(name = "alternativeProgram") val alternativeProgram: AlternativeWorkoutProgramApiModel,
    @Json(name = "recommendedProgram") val recommendedProgram: AlternativeWorkoutProgramApiModel
) {
    @JsonClass(generateAdapter = true)
    class AlternativeWorkoutProgramApiModel(
        @Json(name = "workoutProgramId") val id: Int,
        @Json(name = "workoutProgramData") val data: WorkoutProgramData,
        @Json(name = "media") val media: Media,
        @Json(name = "metadata") val metadata: Metadata
    ) {
        /**
         * The JSON key workoutPlace is read into workoutPlaceSystemName; the key, not the property
         * name, is what appears in the payload.
         */
        @JsonClass(generateAdapter = true)
        class WorkoutProgramData(
            @Json(name = "titleTranslationKey") val titleTranslationKey: String,
            @Json(name = "description") val description: String,
            @Json(name = "workoutsAmount") val workoutsAmount: Int,
            @Json(name = "workoutPlace") val workoutPlaceSystemName: String
        )

        @JsonClass(generateAdapter = true)
        class Media(
            @Json(name = "videoPreview") val videoPreview: String,
            @Json(name = "videoPreviewImage") val videoPreviewImage: String
        )

        @JsonClass(generateAdapter = true)
        class Metadata(
            @Json(name = "analyticsName") val analyticsName: String,
            @Json(name = "programSource") val programSource: String
        )
    }
}
