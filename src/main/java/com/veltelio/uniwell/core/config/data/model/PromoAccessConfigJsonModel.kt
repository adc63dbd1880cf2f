/*
 * Describes promo access settings: an on/off flag, a list of quiz type strings and a rateUsType
 * mode, all required.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.config.ModeJsonModel

@JsonClass(generateAdapter = true)
data class PromoAccessConfigJsonModel(
    @Json(name = "isEnabled") val isEnabled: Boolean,
    @Json(name = "quizTypes") val quizTypes: List<String>,
    @Json(name = "rateUsType") val rateUsType: ModeJsonModel
)
