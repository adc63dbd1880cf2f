/*
 * Pairs a ClientCountryApiModel with a list of StepApiModel items, both mapped by a
 * Moshi-generated adapter.
 */
package com.veltelio.uniwell.data.datasources.user

import com.veltelio.uniwell.data.api.models.quiz.StepApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class QuizWeightLossApiModel(
    @Json(name = "clientCountry")
    val clientCountry: ClientCountryApiModel,
    @Json(name = "items")
    val items: List<StepApiModel>
)
