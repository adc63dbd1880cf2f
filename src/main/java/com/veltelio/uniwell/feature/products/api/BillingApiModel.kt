/*
 * Describes the response shape for Moshi: a billing object holding a required products list and a
 * nullable featured list.
 */
package com.veltelio.uniwell.feature.products.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BillingApiModel(
    @Json(name = "billing") val billing: BillingBodyApiModel
) {
    @JsonClass(generateAdapter = true)
    class BillingBodyApiModel(
        @Json(name = "products") val products: List<ProductApiModel>,
        @Json(name = "featured") val featured: List<ProductApiModel>?
    )
}
