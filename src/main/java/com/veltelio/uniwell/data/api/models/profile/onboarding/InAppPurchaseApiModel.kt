/*
 * Holds a purchase as three required strings, product id, receipt and source, serialized to JSON
 * by InAppPurchaseApiModelJsonAdapter.
 */
package com.veltelio.uniwell.data.api.models.profile.onboarding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InAppPurchaseApiModel(
    @Json(name = "productId")
    val productId: String,

    @Json(name = "receipt")
    val receipt: String,

    @Json(name = "source")
    val source: String,
)
