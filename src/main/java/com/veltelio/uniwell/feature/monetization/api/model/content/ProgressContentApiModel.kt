/*
 * Describes a JSON object with optional text and description, a required duration, min and max,
 * and a required list of reviews.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProgressContentApiModel(
    @Json(name = "text")
    val text: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "duration")
    val duration: Long,
    @Json(name = "min")
    val min: Int,
    @Json(name = "max")
    val max: Int,
    @Json(name = "reviews")
    val reviews: List<ReviewItemApiModel>,
) {
    /**
     * Both fields are non-null, so its adapter rejects a missing or null name or text.
     */
    @JsonClass(generateAdapter = true)
    class ReviewItemApiModel(
        @Json(name = "name")
        val name: String,
        @Json(name = "text")
        val text: String,
    )
}
