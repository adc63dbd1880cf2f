/*
 * Describes weight goals with required start and end amounts. When built from Kotlin without them,
 * isCompleted defaults to false and achievements defaults to an empty list.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeightGoalsApiModel(
    @Json(name = "weightStart") val weightStart: AmountApiModel,
    @Json(name = "weightEnd") val weightEnd: AmountApiModel,
    @Json(name = "isCompleted") val isCompleted: Boolean = false,
    @Json(name = "achievements") val achievements: List<AchievementApiModel> = listOf()
)
