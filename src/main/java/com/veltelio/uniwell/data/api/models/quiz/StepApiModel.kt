/*
 * Describes one quiz step as Moshi reads it: the step's system name and kind, optional plain
 * titles and translation keys, and the answer groups shown under it. systemName, type and groups
 * are required.
 */
package com.veltelio.uniwell.data.api.models.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One step (question) of the onboarding quiz with its groups of answers.
 */
@JsonClass(generateAdapter = true)
data class StepApiModel(
    @Json(name = "systemName") val systemName: String,
    @Json(name = "type") val type: StepType,
    @Json(name = "title") val title: String?,
    @Json(name = "subTitle") val subTitle: String?,
    @Json(name = "titleTranslationKey") val titleTranslationKey: String?,
    @Json(name = "additionalTitleTranslationKey") val additionalTitleTranslationKey: String?,
    @Json(name = "subTitleTranslationKey") val subTitleTranslationKey: String?,
    @Json(name = "groups") val groups: List<StepGroupApiModel>
) {
    enum class StepType {
        @Json(name = "radio_button") RadioButton,
        @Json(name = "multiple_choice") MultipleChoice,
        @Json(name = "ingredient") Ingredient,
        @Json(name = "restriction") Restriction,
        @Json(name = "email") Email,
        @Json(name = "desired_weight") DesiredWeight,
        @Json(name = "body_measurement") BodyMeasurement,
        @Json(name = "ready_to_eat") ReadyToEat,
        Unknown
    }
}
