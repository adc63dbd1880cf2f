/*
 * Moshi maps this model from remote config. Only rateUsType has a default, so the other three keys
 * must be present.
 */
package com.veltelio.uniwell.core.config.data.model

import app.config.ModeJsonModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The rate-us popup config of remote config (`ANDROID_RATE_US_CONFIG`); rateUsType may be absent. */
@JsonClass(generateAdapter = true)
data class RateUsConfigJsonModel(
    @Json(name = "isCustomRatingScreen") val isCustomRatingScreen: Boolean,
    @Json(name = "customRateUsLayoutType") val customRateUsLayoutType: CustomRateUsLayoutType,
    @Json(name = "conditions") val conditions: List<RateUsConditionJsonModel>,
    @Json(name = "rateUsType") val rateUsType: ModeJsonModel = ModeJsonModel.Unknown,
) {
    enum class CustomRateUsLayoutType {
        DEFAULT, FIVE_SMILES, FIVE_SWEET_SMILES, FIVE_SMILES_ANIMATION, TWO_HEARTS
    }
}
