/*
 * Declares the Moshi JSON shape for an image, a title and a list of icon-and-text items, with an
 * adapter for the outer class and for the item class.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CalisthenicsInfoApiModel(
    @Json(name = "image") val image: MonetizationImageApiModel,
    @Json(name = "title") val title: String,
    @Json(name = "data") val data: List<CalisthenicsInfoItemApiModel>
) {
    @JsonClass(generateAdapter = true)
    class CalisthenicsInfoItemApiModel(
        val icon: String,
        val text: String
    )
}
