/*
 * Maps one meal's JSON object to Kotlin properties through Moshi, with an AlteTorApiModel and a
 * ReminderApiModel nested inside.
 */
package com.veltelio.uniwell.feature.diary.data.datasource.remote.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.mealplan.AlteTorApiModel

/**
 * Some Kotlin names differ from their JSON keys: mealId becomes id, mealCalculationId becomes
 * calculationId and isTracked becomes isLogged. Only customRecipeId may be null.
 */
@JsonClass(generateAdapter = true)
class TodayMealApiModel(
    @Json(name = "mealId")
    val id: String,

    @Json(name = "mealCalculationId")
    val calculationId: String,

    @Json(name = "customRecipeId")
    val customRecipeId: String?,

    @Json(name = "alteTor")
    val alteTor: AlteTorApiModel,

    @Json(name = "isTracked")
    val isLogged: Boolean,

    @Json(name = "media")
    val media: Map<String, String>,

    @Json(name = "name")
    val name: String,

    @Json(name = "reminder")
    val reminder: ReminderApiModel
)
