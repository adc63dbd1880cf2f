/*
 * Holds a challenge's product: a required access flag and four required strings, each read from
 * the JSON key of the same name. As a data class, its equality compares all five fields.
 */
package com.veltelio.uniwell.data.api.models.challenge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeProductApiModel(
    @Json(name = "hasAccess") val hasAccess: Boolean,
    @Json(name = "storeId") val storeId: String,
    @Json(name = "ltvPrice") val ltvPrice: String,
    @Json(name = "price") val price: String,
    @Json(name = "productType") val productType: String
)
