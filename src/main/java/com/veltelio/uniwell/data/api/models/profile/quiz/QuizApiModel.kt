/*
 * Carries the workout quiz answers for Moshi JSON: age, fitness level, string choices, weights and
 * height as amount objects, plus optional extras.
 */
package com.veltelio.uniwell.data.api.models.profile.quiz

import app.units2.UnitSystem
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The first eight fields must be present and non-null. If the healthConditions key is missing, the
 * field becomes true. An explicit JSON null gives null instead. The other three nullable fields
 * become null when they are absent.
 */
@JsonClass(generateAdapter = true)
data class QuizApiModel(
    @Json(name = "age") val age: Int,
    @Json(name = "currentWeight") val currentWeight: AmountApiModel,
    @Json(name = "targetWeight") val targetWeight: AmountApiModel,
    @Json(name = "equipment") val equipment: String,
    @Json(name = "fitnessLevel") val fitnessLevel: Int,
    @Json(name = "goal") val goal: String,
    @Json(name = "workoutPlace") val workoutPlace: String,
    @Json(name = "height") val height: AmountApiModel,
    @Json(name = "healthConditions") val healthConditions: Boolean? = true,
    @Json(name = "workoutProgramType") val workoutProgramType: String?,
    @Json(name = "measurementUnit") val measurementUnit: UnitSystem?,
    @Json(name = "workoutDays") val workoutDays: List<String>?
)
