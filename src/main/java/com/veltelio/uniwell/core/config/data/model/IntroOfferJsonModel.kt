/*
 * Holds one intro offer from JSON: a required product_id string paired with a required offer_id
 * string.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntroOfferJsonModel(
    @Json(name = "product_id") val productId: String,
    @Json(name = "offer_id") val offerId: String
)
