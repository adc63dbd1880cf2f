/*
 * Pairs a product id with an offer id, read from "product_id" and "offer_id".
 */
package com.veltelio.uniwell.core.config.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntroOfferJsonModel(
    @Json(name = "product_id") val productId: String,
    @Json(name = "offer_id") val offerId: String,
)
