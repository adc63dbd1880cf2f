/*
 * Holds BMI content parsed from JSON: image, title, grid items and a nested min/max float range,
 * where every property is required and non-null.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BmiContentApiModel(
    @Json(name = "image")
    val image: ConditionalImageApiModel,
    @Json(name = "title")
    val title: String,
    @Json(name = "grid")
    val grid: List<GridItemApiModel>,
    @Json(name = "bmiSettings")
    val bmiSettings: BmiSettingsApiModel
) {
    @JsonClass(generateAdapter = true)
    class BmiSettingsApiModel(
        @Json(name = "min")
        val min: Float,
        @Json(name = "max")
        val max: Float
    )
}
