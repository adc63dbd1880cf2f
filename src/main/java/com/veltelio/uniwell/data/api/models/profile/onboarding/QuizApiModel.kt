/*
 * Holds onboarding quiz answers as JSON: age and fitness level as integers, current and target
 * weight as nested amounts, equipment and goal as strings, all required.
 */
package com.veltelio.uniwell.data.api.models.profile.onboarding

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizApiModel(
    @Json(name = "age") val age: Int,
    @Json(name = "currentWeight") val currentWeight: AmountApiModel,
    @Json(name = "targetWeight") val targetWeight: AmountApiModel,
    @Json(name = "equipment") val equipment: String,
    @Json(name = "fitnessLevel") val fitnessLevel: Int,
    @Json(name = "goal") val goal: String,
)
