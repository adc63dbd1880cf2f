/*
 * Declares the JSON shape for final content: back and front conditional images, a title, grid
 * items and a Boolean flag, all required and non-null.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FinalContentApiModel(
    @Json(name = "backImage") val backImage: ConditionalImageApiModel,
    @Json(name = "frontImage") val frontImage: ConditionalImageApiModel,
    @Json(name = "title") val title: String,
    @Json(name = "grid") val grid: List<GridItemApiModel>,
    @Json(name = "isLooseWeightGraph") val isLooseWeightGraph: Boolean
)
