/*
 * Holds one upsell pack item, identified only by its required name.
 */
package com.veltelio.uniwell.feature.products.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpsellPackItemApiModel(
    @Json(name = "name") val name: String,
)
