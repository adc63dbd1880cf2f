/*
 * Describes halfway content as JSON maps it. All seven keys are required and none is nullable or
 * defaulted, so reading fails when any key is missing or null.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HalfwayContentApiModel(
    @Json(name = "backImage") val backImage: ConditionalImageApiModel,
    @Json(name = "frontImage") val frontImage: ConditionalImageApiModel,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "grid") val grid: List<GridItemApiModel>,
    @Json(name = "additional") val additional: HalfwayAdditionalApiModel,
    @Json(name = "moreText") val moreText: String,
) {

    /**
     * Nested additional block: a title, a condition name and a string-to-string map, all required.
     */
    @JsonClass(generateAdapter = true)
    data class HalfwayAdditionalApiModel(
        @Json(name = "title") val title: String,
        @Json(name = "conditionName") val conditionName: String,
        @Json(name = "values") val values: Map<String, String>,
    )
}
